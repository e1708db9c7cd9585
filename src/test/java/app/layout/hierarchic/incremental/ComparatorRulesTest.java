/*
 * Tests comparators used when ordering edges in the incremental hierarchic layout: PathComparator
 * on edges into routing vertices of level -1, ArcComparator by counts and then weights,
 * RankComparator, RankedComparator over a stored edge order with a fallback comparator, and
 * ProviderComparator by port points next to an anchor vertex. Each test fills arrays indexed by
 * vertex or edge and changes them between calls; the results follow, since the comparators read
 * the arrays they were given.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.*;

import app.base.Edge;
import app.base.EdgeMap;
import app.base.Vertex;
import app.layout.Graph;

import java.awt.geom.Point2D;
import java.util.Comparator;

import org.junit.Test;

public class ComparatorRulesTest {
  final Graph graph = new Graph();
  final Vertex[] v = new Vertex[6];

  Edge edge(int s, int t) {
    return graph.createEdge(v[s], v[t]);
  }

  @Test
  public void pathComparatorNegativeLevels() {
    for (int i = 0; i < 6; i++)
      v[i] = graph.newVertex();
    // levels and positions: v0 (0,0), v1 (1,0), v2 (1,1), v3 (0,1); v4 and v5 are routing vertices
    int[] levels = { 0, 1, 1, 0, -1, -1 };
    Comparator places = new ComparatorFactory.Places(levels, new int[] { 0, 0, 1, 1, -1, -1 });
    PathComparator c = new PathComparator(levels, places, places, places, places, places, places);
    Edge x1 = edge(0, 4), x2 = edge(1, 4), y1 = edge(3, 5), y2 = edge(2, 5), p = edge(0, 1), q = edge(0, 2);
    // Links each edge into a routing vertex to its partner through the same vertex; PathComparator
    // follows this link to the partner's source.
    x1.setNext(x2);
    y1.setNext(y2);
    assertEquals(1, c.compare(x1, x2)); // both negative, opposite ways: the way decides
    assertEquals(-1, c.compare(x2, x1));
    assertEquals(1, c.compare(x1, y1)); // same way: neighbours' sources v2 against v1
    assertEquals(1, c.compare(x1, p)); // first negative: x1's source against its neighbour's
    assertEquals(-1, c.compare(x2, p));
    assertEquals(-1, c.compare(p, x1)); // second negative: p's source against x1's neighbour's
    assertEquals(-1, c.compare(p, q)); // neither: by targets
  }

  @Test
  public void positiveFirstAndHighestFirst() {
    v[0] = graph.newVertex();
    v[1] = graph.newVertex();
    Edge a = edge(0, 1), b = edge(0, 1), other = edge(0, 0);
    // Entry 0 belongs to a and entry 1 to b.
    int[] counts = { 3, 0 }, weights = { 0, 5 }, ranks = { 0, 4 };
    ArcComparator arc = new ArcComparator(new int[2], new byte[2], weights, new byte[2], counts);
    // A count of 3 against 0 puts a first; with counts 3 and 4, a is still first.
    assertEquals(-1, arc.compare(a, b));
    assertEquals(1, arc.compare(b, a));
    counts[1] = 4;
    assertEquals(-1, arc.compare(a, b));
    counts[0] = -1;
    counts[1] = 0; // both without count: the weights decide, positive first
    // With no counts, a weight of 0 against 5 puts b first; equal weights tie.
    assertEquals(1, arc.compare(a, b));
    weights[1] = 0;
    assertEquals(0, arc.compare(a, b));

    RankComparator rank = new RankComparator(ranks);
    // Observed: rank 0 against 4 puts a after b, 2 against 4 puts a first, and -1 against 0 ties.
    assertEquals(1, rank.compare(a, b));
    ranks[0] = 2;
    assertEquals(-1, rank.compare(a, b));
    ranks[0] = -1;
    ranks[1] = 0;
    assertEquals(0, rank.compare(a, b));

    EdgeMap order = new EdgeMap();
    order.set(a, 2);
    order.set(b, 1);
    // The byte flag reverses the result for the stored order 2 against 1.
    assertEquals(1, new RankedComparator(order, null, (byte) 0, 4).compare(a, b));
    assertEquals(-1, new RankedComparator(order, null, (byte) 1, 4).compare(a, b));
    assertEquals(1, new RankedComparator(order, null, (byte) 1, 2).compare(a, b)); // a's rank is not below 2
    ranks[1] = 3;
    // With the limit 1 neither edge is ranked, so the fallback RankComparator decides: b's rank 3
    // against a's -1.
    assertEquals(-1, new RankedComparator(order, rank, (byte) 0, 1).compare(b, a)); // neither ranked: custom

    // Both edges end at v1; with the anchor there, their target points decide, and with the anchor
    // at v0, their source points do.
    ProviderComparator provider = new ProviderComparator(graph);
    provider.anchor = v[1];
    graph.setTargetPoint(a, new Point2D.Double(2, 0));
    graph.setTargetPoint(b, new Point2D.Double(5, 0));
    assertEquals(1, provider.compare(a, b));
    provider.anchor = v[0];
    graph.setSourcePoint(a, new Point2D.Double(6, 0));
    assertEquals(-1, provider.compare(a, b));
    provider.anchor = v[1];
    // other is a loop at v0 and does not touch the anchor v1, which is refused with
    // IllegalStateException.
    try {
      provider.compare(a, other);
      fail();
    } catch (IllegalStateException expected) {
    }
  }
}
