/*
 * Tests LayerCompactor, which closes up empty layers in tree-shaped graphs. build makes a Graph
 * whose vertices sit on given layers of an EdgeGroup, each with a TypedSequenceItem in
 * VertexAttributes, and a TreeBuilder stored under Flags.TREE_KEY; run applies the compactor and
 * reads each vertex's layer back. The tests cover a plain tree, stored layer constraints, layer
 * ranges from LayerInfo, the keep-layers flag, graphs that are not trees or are grouped, and the
 * group routines layoutGroup and compactLayers followed by Planner.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.base.Cursor;
import app.base.DataMap;
import app.base.Record;
import app.base.Vertex;
import app.base.VertexList;
import app.base.VertexMap;
import app.layout.Graph;
import app.layout.grouping.GroupKeys;
import app.layout.hierarchic.Constraints;
import app.layout.hierarchic.Planner;
import app.layout.layers.LayerInfo;
import app.layout.layers.LayerNodeInfo;

import java.util.Arrays;

import org.junit.Test;

public class LayerCompactorTest {
  private Graph g;
  private Vertex[] v;
  private EdgeGroup layers;
  private VertexAttributes attrs;
  private TreeBuilder builder;

  /** Vertices on the given layers; edges as pairs of vertex numbers. */
  private void build(int[] layerOf, int... edges) {
    g = new Graph();
    attrs = new VertexAttributes();
    layers = new EdgeGroup();
    v = new Vertex[layerOf.length];
    for (int i = 0; i < v.length; i++) {
      v[i] = g.createVertex();
      TypedSequenceItem info = new TypedSequenceItem((byte) 0, null, null, null);
      info.setLayer(layerOf[i]);
      attrs.set(v[i], info);
      // Adds empty layers until the vertex's layer index exists, so layers between used ones stay
      // empty.
      while (layers.size() <= layerOf[i]) {
        layers.addLayer((byte) 0, 0);
      }
      layers.get(layerOf[i]).add(v[i]);
    }
    for (int i = 0; i < edges.length; i += 2) {
      g.createEdge(v[edges[i]], v[edges[i + 1]]);
    }
    builder = new TreeBuilder(g);
    // The single-entry map is keyed by the graph itself.
    g.setMap(Flags.TREE_KEY, map(g, builder));
  }

  private static DataMap map(Object key, Object value) {
    DataMap m = new DataMap();
    m.set(key, value);
    return m;
  }

  /** Runs the compactor and gives each vertex's layer afterwards. */
  private int[] run() {
    new LayerCompactor((Accessor) null).applyLayout(g, layers, attrs);
    // The compactor must leave no extra vertices behind.
    assertEquals(v.length, g.nodeCount());
    int[] out = new int[v.length];
    for (int l = 0; l < layers.size(); l++) {
      for (Cursor c = layers.get(l).nodes().cursor(); c.valid(); c.next()) {
        out[Arrays.asList(v).indexOf(c.current())] = l;
      }
    }
    return out;
  }

  @Test
  public void testCompactsTree() {
    // Tree 0→2, 0→1, 1→4, 1→3 on layers 0, 2, 2, 5, 5 ends on 0, 1, 1, 2, 2 with three layers; the
    // edges keep their ends, and v1 has no tree parent afterwards.
    build(new int[] {0, 2, 2, 5, 5}, 0, 2, 0, 1, 1, 4, 1, 3);
    assertArrayEquals(new int[] {0, 1, 1, 2, 2}, run());
    assertEquals(3, layers.size());
    assertEquals(4, g.edgeCount());
    assertSame(v[2], v[0].firstOutEdge().target());
    assertSame(v[4], v[1].firstOutEdge().target());
    assertNull(builder.parent(v[1]));
  }

  @Test
  public void testKeepsStoredConstraintsRangesAndKeptLayers() {
    build(new int[] {0, 1, 3, 3, 4, 4, 0, 5, 5}, 0, 1, 1, 2, 0, 3, 0, 4, 0, 5, 6, 7, 0, 8);
    DataMap records = new DataMap();
    // Each row holds the constrained vertex, the vertex it refers to and the kind byte; each
    // constraint is stored in a Record per constrained vertex.
    Object[][] kinds = {{3, 2, 0}, {1, 4, -1}, {5, 1, 1}, {7, 2, 1}, {6, 6, 2}, {8, 8, -2}};
    for (int i = 0; i < kinds.length; i++) {
      Record r = new Record();
      r.add(new LayerConstraint(v[(Integer) kinds[i][1]], ((Integer) kinds[i][2]).byteValue(), 2, 1));
      records.set(v[(Integer) kinds[i][0]], r);
    }
    g.setMap(PathKeys.TREE_BUILDER, map(g, records));
    assertArrayEquals(new int[] {0, 1, 2, 2, 3, 3, 0, 4, 4}, run());

    build(new int[] {0, 2, 4}, 0, 1, 0, 2);
    // Three named layers, plus a range per vertex, stored under LayerInfo.LAYER_KEY.
    DataMap ranges = map(g, new LayerInfo(Arrays.asList("x", "y", "z")));
    ranges.set(v[0], new LayerNodeInfo(-1, 0));
    ranges.set(v[1], new LayerNodeInfo(1, 1));
    ranges.set(v[2], new LayerNodeInfo(2, -1));
    g.setMap(LayerInfo.LAYER_KEY, ranges);
    assertArrayEquals(new int[] {0, 1, 2}, run());

    build(new int[] {0, 1, 3, 3, 6}, 0, 1, 0, 2, 1, 3, 3, 4);
    // With the keep-layers flag set on the graph, layers 0, 1, 3, 3, 6 still end on 0, 1, 2, 2, 3.
    g.setMap("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY", map(g, Boolean.TRUE));
    assertArrayEquals(new int[] {0, 1, 2, 2, 3}, run());
  }

  @Test
  public void testLeavesNonTreeAndGroupedGraph() {
    // v3 has two parents, so the graph is no tree and every layer stays as built.
    build(new int[] {0, 2, 2, 5}, 0, 1, 0, 2, 1, 3, 2, 3);
    assertArrayEquals(new int[] {0, 2, 2, 5}, run());
    build(new int[] {0, 3}, 0, 1);
    // Grouping v1 under v0 also leaves the layers as they are, all four layers kept.
    g.setMap(GroupKeys.PARENT_KEY, map(v[1], v[0]));
    assertArrayEquals(new int[] {0, 3}, run());
    assertNull(builder.parent(v[1]));
    assertEquals(4, layers.size());
  }

  @Test
  public void testGroupRoutines() {
    // v1 and v2 are children of the group v0, and v0 has an edge to v3.
    build(new int[] {1, 1, 3, 6}, 0, 3);
    DataMap parents = map(v[1], v[0]);
    parents.set(v[2], v[0]);
    g.setMap(GroupKeys.PARENT_KEY, parents);
    LayerCompactor lc = new LayerCompactor((Accessor) null);
    lc.nodeMap = new NodeMapImpl(lc);
    Constraints cs = Planner.createConstraints(g);
    VertexMap top = g.newVertexMap();
    VertexMap bottom = g.newVertexMap();
    VertexMap span = g.newVertexMap();
    VertexList helpers = new VertexList();
    // layoutGroup adds two helper vertices, the group's top and bottom, whose span values 1 and 3
    // are the layers of the children v1 and v2.
    lc.layoutGroup(g, cs, attrs, null, top, bottom, helpers, span);
    assertEquals(2, helpers.size());
    assertEquals(1, span.getInt(top.get(v[0])));
    assertEquals(3, span.getInt(bottom.get(v[0])));
    lc.compactLayers(g, top, bottom, attrs, cs, span);
    VertexMap out = g.newVertexMap();
    // After compactLayers, planning must put both children between the top and bottom helpers and
    // v3 directly below the bottom.
    new Planner().plan(g, out, new app.base.EdgeList());
    int bot = out.getInt((Vertex) bottom.get(v[0]));
    assertEquals(true, out.getInt((Vertex) top.get(v[0])) <= out.getInt(v[1]) && out.getInt(v[2]) <= bot);
    assertEquals(bot + 1, out.getInt(v[3]));
  }
}
