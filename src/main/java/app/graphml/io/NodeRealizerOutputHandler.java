package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the realizer of each node that has a type; the node serializer factory takes it.
 */
class NodeRealizerOutputHandler extends ViewOutputHandler {
  NodeRealizerOutputHandler(TableGraphMLHandler handler) {
    super("noderealizer", "node");
  }

  Object get(Realizer realizer) {
    return realizer.type == null ? null : realizer;
  }
}
