package app.layout.hierarchic.incremental;

import a.d.q;
import app.base.Cell;
import app.base.Vertex;

/**
 * Gives each node of the layers its position in its layer (0 for the first).
 */
class NodeSequencer {
  private final q order = new q();

  NodeSequencer(EdgeGroup layers) {
    for (int i = 0; i < layers.size(); i++) {
      int pos = 0;
      for (Cell c = layers.get(i).firstCell(); c != null; c = c.succ()) {
        order.set((Vertex) c.value(), pos++);
      }
    }
  }

  /** The positions: node to its place in its layer. */
  static q getOrderMap(NodeSequencer sequencer) {
    return sequencer.order;
  }
}
