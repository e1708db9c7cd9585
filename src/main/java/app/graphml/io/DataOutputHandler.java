package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the data that the realizers of nodes and edges carry.
 */
class DataOutputHandler extends ViewOutputHandler {
  DataOutputHandler() {
    super("data", "all");
  }

  Object get(Realizer realizer) {
    return realizer.data;
  }
}
