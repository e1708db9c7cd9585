/*
 * Tests Planner layering with constraints made by Planner.createConstraints. Vertices are named
 * either directly or by id through the ORIGINAL map; the constraints include at-least and at-most
 * distances, pinned and unpinned vertices, and one id that matches no vertex. Incremental planning
 * keeps k on its given layer 7 and adds seven edges to the graph; LevelCounter then counts the
 * levels. A plan that is not incremental moves k, and constraints that contradict each other make
 * plan throw IllegalStateException.
 */
package app.layout.hierarchic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.base.DataMap;
import app.base.EdgeList;
import app.base.Vertex;
import app.base.VertexMap;
import app.layout.Graph;
import app.layout.LayoutKeys;

import org.junit.Test;

public class PlannerTest {
  @Test
  public void testConstraintKindsAndLevels() {
    Graph g = new Graph();
    Vertex a = g.createVertex(), b = g.createVertex(), c = g.createVertex(), d = g.createVertex();
    Vertex e = g.createVertex(), f = g.createVertex(), h = g.createVertex(), k = g.createVertex();
    DataMap ids = new DataMap();
    ids.set(a, "A");
    g.setMap(LayoutKeys.ORIGINAL, ids);
    // Only a has an id, "A", so string references resolve to a alone.
    Constraints cs = Planner.createConstraints(g);
    cs.addAtLeast("A", b, 2);
    cs.addAtMost(c, b, 1);
    cs.addAtLeast(d, c, 0, 100);
    cs.addPinned(d);
    cs.addUnpinned(e);
    cs.addUnpinned(a, f);
    cs.addAtLeast(h, c, 0, 100);
    // An id that matches no vertex; planning still succeeds.
    cs.addAtLeast("nobody", b, 5);
    VertexMap layers = g.newVertexMap();
    layers.set(k, 7);
    EdgeList added = new EdgeList();
    Planner planner = new Planner();
    planner.setIncremental(true);
    planner.plan(g, layers, added);
    // Expected layers in creation order a, b, c, d, e, f, h, k; k keeps the 7 it was given.
    int[] want = {0, 2, 3, 0, 7, 1, 3, 7};
    Vertex[] vs = g.nodes();
    for (int i = 0; i < vs.length; i++) {
      assertEquals("v" + i, want[i], layers.getInt(vs[i]));
    }
    assertEquals(7, added.size());
    assertEquals(7, g.edgeCount());

    VertexMap order = g.newVertexMap();
    // Five levels are counted; b gets order 2 and k order 4.
    assertEquals(5, new LevelCounter().count(g, layers, order));
    assertEquals(2, order.getInt(b));
    assertEquals(4, order.getInt(k));

    // Without incremental mode, k's earlier layer 7 is not kept and it lands on 0.
    new Planner().plan(g, layers, new EdgeList());
    assertEquals(0, layers.getInt(k));
    // This contradicts the earlier constraint between A and b, so the next plan must throw
    // IllegalStateException.
    cs.addAtLeast(b, "A", 1);
    try {
      new Planner().plan(g, layers, new EdgeList());
      fail();
    } catch (IllegalStateException expected) {
    }
  }
}
