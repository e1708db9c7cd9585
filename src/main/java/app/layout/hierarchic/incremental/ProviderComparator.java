/*
 * Reads each edge's point at the anchor end from the graph, taking the target point first when the
 * edge ends at anchor, otherwise the source point. Edges are sorted by that point's value, highest
 * first. anchor is package-visible and left unset by the constructor, so it must be assigned
 * before compare is used.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Edge;
import app.base.Vertex;
import app.layout.Graph;

/**
 * Compares edges at the anchor vertex by the value of their end at the anchor; higher values come first. Throws an
 * {@link IllegalStateException} for edges not at the anchor.
 */
class ProviderComparator implements Comparator {
  Vertex anchor;

  private final Graph provider;

  public ProviderComparator(final Graph provider) {
    this.provider = provider;
  }

  public int compare(Object o1, Object o2) {
    Edge arc1 = (Edge) o1;
    double prio1;
    if (arc1.target() == anchor)
      prio1 = provider.targetPoint(arc1).getX();
    else if (arc1.source() == anchor)
      prio1 = provider.sourcePoint(arc1).getX();
    else
      throw new IllegalStateException();

    Edge arc2 = (Edge) o2;
    double prio2;
    if (arc2.target() == anchor)
      prio2 = provider.targetPoint(arc2).getX();
    else if (arc2.source() == anchor)
      prio2 = provider.sourcePoint(arc2).getX();
    else
      throw new IllegalStateException();

    // Values 2.0 and 5.0 give 1, placing the 5.0 edge first. A NaN value is neither greater nor
    // less, so it compares equal to anything.
    return prio1 > prio2 ? -1 : (prio1 < prio2 ? 1 : 0);
  }
}
