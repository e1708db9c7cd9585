package app.graphml.io;

import app.base.Vertex;
import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the group node that holds a node.
 */
class HierarchyInputHandler extends ViewInputHandler {
  HierarchyInputHandler() {
    super("hierarchy");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    r.parent = (Vertex) value(data, context);
  }
}
