package app.graphml.io;

import app.table.Realizer;

/**
 * Writes the geometry of nodes and edges.
 */
class GeometryOutputHandler extends ViewOutputHandler {
  GeometryOutputHandler() {
    super("geometry", "all");
  }

  Object get(Realizer realizer) {
    return realizer.geometry;
  }
}
