/*
 * Reads each child of the style data as a value and hands it to set(), which the edge subclass
 * extends so a string becomes the arrow.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Iterator;

/**
 * Reads a node style: a color is the fill, a line type the border.
 */
class DefaultNodeStyleSerializer implements NodeStyleSerializer {
  DefaultNodeStyleSerializer(TableGraphMLHandler handler) {
  }

  public void read(Realizer r, Element data, ReadContext context) {
    for (Iterator i = ReadContext.children(data, null).iterator(); i.hasNext();) {
      set(r, context.readValue((Node) i.next()));
    }
  }

  /**
   * Values of any other type are ignored; a later color or stroke replaces an earlier one.
   */
  void set(Realizer r, Object value) {
    if (value instanceof Color) {
      r.fill = (Color) value;
    } else if (value instanceof BasicStroke) {
      r.line = (BasicStroke) value;
    }
  }
}
