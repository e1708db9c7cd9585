package app.layout.hierarchic.incremental;

import app.base.EdgeMap;
import app.util.IntOrder;

import java.util.Comparator;

/**
 * Orders edges by the position recorded for them, which restores a recorded out-edge order.
 */
class EdgeOrderComparator implements Comparator {
  private final EdgeMap order;

  EdgeOrderComparator(LayerCompactor owner, EdgeMap order) {
    this.order = order;
  }

  public int compare(Object a, Object b) {
    return IntOrder.compare(order.getInt(a), order.getInt(b));
  }
}
