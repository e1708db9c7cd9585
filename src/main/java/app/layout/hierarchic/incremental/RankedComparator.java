package app.layout.hierarchic.incremental;

import app.base.Edge;
import app.base.EdgeMap;
import app.util.IntOrder;

import java.util.Comparator;

/**
 * Orders edges by the ranks an edge order holds. An edge is ranked when the order has a value for
 * it below limit. Ranked edges come before unranked ones and among themselves go by rank:
 * ascending when kind is 0, descending otherwise. Two unranked edges, or two of equal rank, go to
 * the custom comparator.
 */
class RankedComparator implements Comparator {
  private final EdgeMap order;
  private final Comparator custom;
  private final byte kind;
  private final int limit;

  RankedComparator(EdgeMap order, Comparator custom, byte kind, int limit) {
    this.order = order;
    this.custom = custom;
    this.kind = kind;
    this.limit = limit;
  }

  public int compare(Object o1, Object o2) {
    int r1 = rank((Edge) o1);
    int r2 = rank((Edge) o2);
    if (r1 == r2)
      return custom.compare(o1, o2);
    if (r1 == limit)
      return 1;
    if (r2 == limit)
      return -1;
    return kind == 0 ? IntOrder.compare(r1, r2) : IntOrder.compare(r2, r1);
  }

  /** The edge's rank, or limit when it is unranked. */
  private int rank(Edge e) {
    Object value = order.get(e);
    if (value == null)
      return limit;
    int r = ((Number) value).intValue();
    return r < limit ? r : limit;
  }
}
