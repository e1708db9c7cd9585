package app.graphml.io;

import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;

/**
 * Writes the node shapes beside the rectangle: an ellipse, or a round rectangle with its corner
 * arcs.
 */
class ShapeSerializer extends ValueWriter {
  ShapeSerializer(TableGraphMLHandler handler) {
    super("Shape", RectangularShape.class);
  }

  boolean takes(Object value) {
    return value instanceof Ellipse2D || value instanceof RoundRectangle2D;
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    frame(writer, (RectangularShape) value);
    if (value instanceof RoundRectangle2D) {
      RoundRectangle2D r = (RoundRectangle2D) value;
      writer.attr("arcwidth", r.getArcWidth()).attr("archeight", r.getArcHeight());
    }
  }
}
