package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the group node that holds each node.
 */
class HierarchyOutputHandler extends ViewOutputHandler {
  HierarchyOutputHandler() {
    super("hierarchy", "node");
  }

  Object get(Realizer realizer) {
    return realizer.parent;
  }
}
