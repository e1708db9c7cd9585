package app.layout.hierarchic.incremental;

import app.base.EdgeMap;

/**
 * Orders edges by the position recorded for them at their target, which restores a recorded
 * in-edge order.
 */
class InEdgeOrderComparator extends EdgeOrderComparator {
  InEdgeOrderComparator(LayerCompactor owner, EdgeMap order) {
    super(owner, order);
  }
}
