package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the state of each node: true when it is selected.
 */
class NodeStateOutputHandler extends ViewOutputHandler {
  NodeStateOutputHandler(TableGraphMLHandler handler) {
    this("nodestate", "node");
  }

  NodeStateOutputHandler(String name, String scope) {
    super(name, scope);
  }

  Object get(Realizer realizer) {
    return realizer.selected ? Boolean.TRUE : null;
  }
}
