/*
 * Tests OrderingPass.execute on two layers. An anonymous subclass records, for each vertex it is
 * given, the outgoing and incoming edges sorted with the comparators the pass hands to applyOrder,
 * and at v2 it changes one edge part's side and target point through the Editor. Afterwards the
 * test checks that the graph is back to five vertices and four edges with their original ends,
 * points and side data, except for the change made at v2, which lands on a→c.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.*;

import app.base.Edge;
import app.base.Vertex;
import app.layout.Direction;
import app.layout.Graph;
import app.layout.Keys;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class OrderingPassTest {
  static final Direction N = new Direction("n"), S = new Direction("s");

  @Test
  public void executeRoutesOrdersAndRestores() {
    final Graph graph = new Graph();
    VertexAttributes attrs = new VertexAttributes();
    EdgeGroup layers = new EdgeGroup();
    layers.addLayer((byte) 0, 0);
    layers.addLayer((byte) 0, 0);
    Vertex[] v = new Vertex[5];
    TypedSequenceItem[] info = new TypedSequenceItem[5];
    for (int i = 0; i < 5; i++) {
      v[i] = graph.newVertex();
      info[i] = new TypedSequenceItem((byte) (i == 4 ? 9 : 0), null, null, null);
      attrs.set(v[i], info[i]);
      layers.get(i < 2 ? 0 : 1).add(v[i]);
    }
    // a=v0, b=v1 on layer 0; c=v2, d=v3 and the marked v4 on layer 1; d->a is flipped
    int[][] ends = { { 0, 2 }, { 1, 2 }, { 0, 3 }, { 3, 0 } };
    // Side data per edge; only the fourth, for the flipped d→a, has its first argument true.
    SideInfo[] sides = { new VertexAttributes.Sides(false, null, null), new VertexAttributes.Sides(false, S, N),
        new VertexAttributes.Sides(false, S, null), new VertexAttributes.Sides(true, N, S) };
    Edge[] e = new Edge[4];
    Point2D[] sp = new Point2D[4], tp = new Point2D[4];
    for (int i = 0; i < 4; i++) {
      e[i] = graph.createEdge(v[ends[i][0]], v[ends[i][1]]);
      attrs.set(e[i], sides[i]);
      graph.setSourcePoint(e[i], sp[i] = new Point2D.Double(i, 1));
      graph.setTargetPoint(e[i], tp[i] = new Point2D.Double(i, 2));
      // Each edge is registered with the items of both of its ends.
      info[ends[i][0]].createItems(e[i]);
      info[ends[i][1]].createItems(e[i]);
    }
    graph.order(Keys.SOURCE_ORDER).set(e[1], 1); // puts b->c before a->c at c, whose edge data tie
    final List seen = new ArrayList();
    OrderingPass pass = new OrderingPass() {
      public void prepare(Graph graph, EdgeGroup structure, VertexAttributes states, Editor editor) {
      }

      protected void applyOrder(Vertex node, Comparator arcCmp, Comparator pathCmp, Graph graph,
              VertexAttributes states, Editor editor) {
        assertTrue(arcCmp instanceof PathComparator && pathCmp instanceof SettableComparator);
        List out = new ArrayList(node.edges(true)), in = new ArrayList(node.edges(false));
        Collections.sort(out, arcCmp);
        Collections.sort(in, pathCmp);
        seen.add(node + ":" + out + in);
        if (node.index() == 2) { // c's part of a->c, as if given a side and a point
          Edge part = (Edge) out.get(1);
          // The side and the point set on this part are carried back to e[0] by execute: its
          // target point becomes (7,0), and its side end becomes N.
          editor.adjust(part, true, N);
          graph.setTargetPoint(part, new Point2D.Double(7, 0));
        }
      }
    };
    pass.execute(graph, layers, attrs, new Editor(graph, attrs));

    // Vertices v5 to v8 exist only while the pass runs; only v0 to v3 reach applyOrder, not the
    // marked v4.
    assertEquals(Arrays.asList("v0:[v0->v2, v0->v3, v0->v8, v0->v6][v5->v0, v3->v0]", "v1:[v1->v2, v1->v7][]",
        "v2:[v2->v7, v2->v6][v1->v2, v0->v2]", "v3:[v3->v8, v3->v0][v0->v3, v5->v3]"), seen);
    assertEquals(5, graph.vertexCount());
    assertEquals(4, graph.edgeCount());
    for (int i = 0; i < 4; i++) {
      assertSame(v[ends[i][0]], e[i].source());
      assertSame(v[ends[i][1]], e[i].target());
      assertSame(sp[i], graph.sourcePoint(e[i]));
      if (i > 0) {
        assertSame(sides[i], attrs.info(e[i]));
        assertSame(tp[i], graph.targetPoint(e[i]));
      }
    }
    assertEquals(7, graph.targetPoint(e[0]).getX(), 0);
    assertSame(N, attrs.info(e[0]).end());
    assertNull(attrs.info(e[0]).start());
  }
}
