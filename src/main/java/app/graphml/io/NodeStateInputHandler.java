package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the state of a node: whether it is selected.
 */
class NodeStateInputHandler extends ViewInputHandler {
  NodeStateInputHandler(TableGraphMLHandler handler) {
    this("nodestate");
  }

  NodeStateInputHandler(String name) {
    super(name);
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    r.selected = Boolean.TRUE.equals(value(data, context));
  }
}
