package app.graphml.io;

import app.base.Edge;
import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the label of a node or an edge through the node or edge label serializer found in the
 * context. A label model may place it in a table, and the tables follow the graph, so labels are
 * read after the document.
 */
class LabelInputHandler extends ViewInputHandler {
  LabelInputHandler() {
    super("label");
  }

  public void read(Object owner, Element data, ReadContext context) {
    if (!context.defer(this, owner, data)) {
      super.read(owner, data, context);
    }
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    Element label = ReadContext.first(data);
    r.label = owner instanceof Edge
        ? ((EdgeLabelSerializer) context.lookup(EdgeLabelSerializer.class)).read(label, context)
        : ((NodeLabelSerializer) context.lookup(NodeLabelSerializer.class)).read(label, context);
  }
}
