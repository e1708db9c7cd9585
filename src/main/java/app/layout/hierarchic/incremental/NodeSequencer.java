package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.Vertex;
import app.base.VertexMap;

/**
 * Gives each node of the layers its position in its layer (0 for the first).
 */
class NodeSequencer {
  private final VertexMap order = new VertexMap();

  NodeSequencer(EdgeGroup layers) {
    for (int i = 0; i < layers.size(); i++) {
      int pos = 0;
      for (Cell c = layers.get(i).firstCell(); c != null; c = c.succ()) {
        order.set((Vertex) c.value(), pos++);
      }
    }
  }

  /** The positions: node to its place in its layer. */
  static VertexMap getOrderMap(NodeSequencer sequencer) {
    return sequencer.order;
  }
}
