/*
 * Sets a realizer's geometry to the data's value; a value that is not a Shape makes the cast throw
 * ClassCastException.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

import java.awt.Shape;

/**
 * Reads the geometry of nodes and edges.
 */
class GeometryInputHandler extends ViewInputHandler {
  GeometryInputHandler() {
    super("geometry");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    r.geometry = (Shape) value(data, context);
  }
}
