/*
 * Writes a Point2D as an element with x and y attributes and parses it back into a new
 * Point2D.Double.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.geom.Point2D;

/**
 * Writes a point.
 */
class PointSerializer extends ValueSerializer {
  PointSerializer() {
    super("Point", Point2D.class);
  }

  /**
   * The writer is already inside the opened Point element, so x and y land on it.
   */
  void write(Object value, OutputWriter writer, WriteContext context) {
    Point2D p = (Point2D) value;
    writer.attr("x", p.getX()).attr("y", p.getY());
  }

  public Object parse(Element element, ReadContext context) {
    return new Point2D.Double(num(element, "x"), num(element, "y"));
  }
}
