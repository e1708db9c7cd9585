package app.graphml.io;

import app.base.Edge;
import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the style of a node or an edge through the node or edge style serializer found in the
 * context.
 */
class StyleInputHandler extends ViewInputHandler {
  StyleInputHandler() {
    super("style");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    if (owner instanceof Edge) {
      ((EdgeStyleSerializer) context.lookup(EdgeStyleSerializer.class)).read(r, data, context);
    } else {
      ((NodeStyleSerializer) context.lookup(NodeStyleSerializer.class)).read(r, data, context);
    }
  }
}
