/*
 * Builds a Label from the label element's text attribute, then fills in its font, color and model
 * from the element's children.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Label;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

/**
 * Reads a node label: its text, font and color, and the column or row label model found in it.
 */
class DefaultNodeLabelSerializer implements NodeLabelSerializer {
  DefaultNodeLabelSerializer(TableGraphMLHandler handler) {
  }

  public Label read(Element element, ReadContext context) {
    Label label = new Label(element.getAttribute("text"));
    // Each child is read as a value; only fonts and colors are kept, and a later font or color
    // replaces an earlier one.
    for (Iterator i = ReadContext.children(element, null).iterator(); i.hasNext();) {
      Object value = context.readValue((Node) i.next());
      if (value instanceof Font) {
        label.font = (Font) value;
      } else if (value instanceof Color) {
        label.color = (Color) value;
      }
    }
    // The model comes through model(), which the edge label subclass overrides to read its
    // LabelModel child instead.
    label.model = model(element, context);
    return label;
  }

  Object model(Element element, ReadContext context) {
    // The parser walks depth first; with no model found it returns null and the label's model
    // stays null.
    Node model = new LabelModelParser(element).parse();
    return model == null ? null : context.readValue(model);
  }
}
