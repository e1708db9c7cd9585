/*
 * Base for writers that put one value class into one named element: write checks takes, opens the
 * element, lets the subclass fill it, then closes it; subclasses may override takes to narrow the
 * class test.
 */
package app.graphml.io;

import app.graphml.output.OutputHandlerFactory;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.geom.RectangularShape;

/**
 * Writes the values of one class as an element of one name.
 */
abstract class ValueWriter implements OutputHandlerFactory {
  final String name;
  private final Class type;

  ValueWriter(String name, Class type) {
    this.name = name;
    this.type = type;
  }

  boolean takes(Object value) {
    return type.isInstance(value);
  }

  public boolean write(Object value, WriteContext context) {
    if (!takes(value)) {
      return false;
    }
    // start returns the same writer now inside the new element, so the subclass writes its
    // attributes there and end moves back to the parent.
    OutputWriter w = context.getWriter().start(name);
    write(value, w, context);
    w.end();
    return true;
  }

  /** Writes the value's attributes and content into its element. */
  abstract void write(Object value, OutputWriter writer, WriteContext context);

  static void frame(OutputWriter w, RectangularShape s) {
    w.attr("x", s.getX()).attr("y", s.getY()).attr("width", s.getWidth())
        .attr("height", s.getHeight());
  }

  /**
   * A missing attribute reads as the empty string, which makes parseDouble throw
   * NumberFormatException.
   */
  static double num(Element e, String attribute) {
    return Double.parseDouble(e.getAttribute(attribute));
  }
}
