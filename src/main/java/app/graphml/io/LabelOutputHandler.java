package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the labels of nodes and edges.
 */
class LabelOutputHandler extends ViewOutputHandler {
  LabelOutputHandler() {
    super("label", "all");
  }

  Object get(Realizer realizer) {
    return realizer.label;
  }
}
