package app.graphml.io;

import app.table.Realizer;

/**
 * Reads an edge style: a color is the line's color, a line type the line, a text the arrow.
 */
class DefaultEdgeStyleSerializer extends DefaultNodeStyleSerializer implements EdgeStyleSerializer {
  DefaultEdgeStyleSerializer(TableGraphMLHandler handler) {
    super(handler);
  }

  void set(Realizer r, Object value) {
    if (value instanceof String) {
      r.arrow = (String) value;
    } else {
      super.set(r, value);
    }
  }
}
