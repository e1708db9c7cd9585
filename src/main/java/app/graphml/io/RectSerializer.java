/*
 * Writes a Rectangle2D as x, y, width and height attributes through the shared frame helper and
 * parses them back into a Rectangle2D.Double.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.geom.Rectangle2D;

/**
 * Writes a rectangle.
 */
class RectSerializer extends ValueSerializer {
  RectSerializer() {
    super("Rect", Rectangle2D.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    frame(writer, (Rectangle2D) value);
  }

  /**
   * Reads the same four attribute names that frame writes.
   */
  public Object parse(Element e, ReadContext context) {
    return new Rectangle2D.Double(num(e, "x"), num(e, "y"), num(e, "width"), num(e, "height"));
  }
}
