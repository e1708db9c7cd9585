/*
 * Reads a shape element back as a Java 2D shape, choosing the shape by which attributes the
 * element carries.
 */
package app.graphml.io;

import app.graphml.input.ElementHandler;
import app.graphml.input.ReadContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import static app.graphml.io.ValueWriter.num;

/**
 * Reads the node shapes that the shape serializer writes: an ellipse, or a round rectangle.
 */
class DefaultElementHandler implements ElementHandler {
  boolean accepts(Node element) {
    return "Shape".equals(element.getLocalName());
  }

  public Object parse(Element e, ReadContext context) {
    // An element with an arcwidth attribute becomes a round rectangle whose corner arcs come from
    // arcwidth and archeight; any other element becomes an ellipse with the same x, y, width and
    // height.
    return e.hasAttribute("arcwidth")
        ? new RoundRectangle2D.Double(num(e, "x"), num(e, "y"), num(e, "width"), num(e, "height"),
            num(e, "arcwidth"), num(e, "archeight"))
        : (Object) new Ellipse2D.Double(num(e, "x"), num(e, "y"), num(e, "width"),
            num(e, "height"));
  }
}
