/*
 * Checks the penalty that SequencePenalty computes for two neighbouring vertices from their boxes,
 * side regions, group spacing and edge attachment points. The helpers place a square vertex
 * carrying a typed item, create regions on that item relative to the vertex box, and call
 * computePenalty with the corridor switch on or off. The inline comments derive the expected
 * values by hand.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.assertEquals;

import app.base.Edge;
import app.base.Vertex;
import app.layout.Graph;
import app.layout.Region;
import java.awt.geom.Point2D;
import org.junit.Test;

public class SequencePenaltyTest {
  private final Graph graph = new Graph();
  private final VertexAttributes attrs = new VertexAttributes();

  private Vertex node(double x, double y, double size, int type, double spacing) {
    Vertex v = graph.createVertex();
    graph.setLocation(v, x, y);
    graph.setSize(v, size, size);
    // A spacing of zero or less leaves the item without a group.
    NodeGroup group = spacing > 0 ? new NodeGroup(spacing) : null;
    TypedSequenceItem info = new TypedSequenceItem((byte) type, group, null, null);
    attrs.set(v, info);
    return v;
  }

  private Region region(Vertex v, int rel) {
    return ((TypedSequenceItem) attrs.getInfo(v)).createRegion(rel, graph.box(v));
  }

  /**
   * Each call builds a fresh penalty object, so the enabled setting never carries over between
   * assertions.
   */
  private double penalty(Vertex v1, Vertex v2, boolean enabled) {
    SequencePenalty p = new SequencePenalty();
    p.setEnabled(enabled);
    return p.computePenalty(graph, null, attrs, v1, v2);
  }

  @Test
  public void regionsReachingTowardEachOther() {
    Vertex a = node(20, 0, 50, 0, 0);
    Vertex b = node(100, 0, 30, 0, 0);
    Region r1 = region(a, 1);
    r1.widenMax(0, 10, 60);
    region(b, 3).widenMin(0, 10, -10);
    assertEquals(20, penalty(a, b, false), 0); // 100 - 70 - 10
    // Computing the penalty must not change the regions: r1 still starts at 0 and has maximum 60
    // afterwards.
    assertEquals(0, r1.start(), 0);
    assertEquals(60, r1.maxValue(), 0);
  }

  @Test
  public void corridorCountsAttachedEdges() {
    Vertex a = node(0, 0, 20, 9, 0);
    Vertex b = node(40, 50, 20, 9, 0);
    Edge e = graph.createEdge(a, b);
    graph.setSourcePoint(e, new Point2D.Double(5, 10));
    graph.setTargetPoint(e, new Point2D.Double(-15, -10));
    // node2's region runs up at 50 - 15, node1's down at 10 + 5: 40 - 20 - (35 - 20)
    assertEquals(5, penalty(a, b, false), 0);
    // Registering a further edge on b's item through createItems makes the corridor use that
    // edge's source offset, which raises the penalty from 5 to 15.
    Edge up = graph.createEdge(b, node(0, 0, 0, 0, 0));
    graph.setSourcePoint(up, new Point2D.Double(-25, -5));
    ((TypedSequenceItem) attrs.getInfo(b)).createItems(up);
    assertEquals(15, penalty(a, b, false), 0); // 40 - 20 - (25 - 20)
  }

  @Test
  public void branches() {
    Vertex a = node(0, 0, 50, 0, 15);
    Vertex b = node(100, 0, 20, 0, 15);
    Vertex c = node(200, 0, 20, 0, 0);
    region(a, 1).widenMax(0, 5, 70);
    region(b, 3).widenMin(0, 5, -8);
    // A missing neighbour is not the same as a plain one. a alone gives 20, b alone 15 and both
    // null 0, while pairing them with the plain node c gives 20 and 8.
    assertEquals(20, penalty(a, null, false), 0);
    assertEquals(15, penalty(null, b, false), 0);
    assertEquals(0, penalty(null, null, false), 0);
    assertEquals(20, penalty(a, c, false), 0);
    assertEquals(8, penalty(c, b, false), 0);
    // plain nodes get the corridor only when enabled
    Vertex d = node(0, 0, 20, 0, 0);
    Vertex f = node(40, 50, 20, 0, 0);
    assertEquals(0, penalty(d, f, false), 0);
    assertEquals(-10, penalty(d, f, true), 0);
    // Flags.alternate is static and shared, so it is reset in finally to keep other tests
    // unaffected. The expected result stays -10.
    Flags.alternate = true; // nodes without side regions take the corridor the same way
    try {
      assertEquals(-10, penalty(d, f, true), 0);
    } finally {
      Flags.alternate = false;
    }
    // items: a spacing of 40 from their groups makes their extents overlap
    assertEquals(0, penalty(node(0, 0, 20, 9, 40), node(40, 50, 20, 10, 0), false), 0);
  }
}
