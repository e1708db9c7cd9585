package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the ports of nodes and edges.
 */
class PortOutputHandler extends ViewOutputHandler {
  PortOutputHandler() {
    super("port", "all");
  }

  Object get(Realizer realizer) {
    return realizer.ports;
  }
}
