package app.graphml.io;

import app.graph.GraphModel;
import app.graphml.input.ReadContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Iterator;

/**
 * Reads a view graph with tables: the graph, then each table that follows it, as a value.
 */
class TableGraphInputHandler extends ViewGraphInputHandler {
  public void read(GraphModel graph, Element root, ReadContext context) {
    super.read(graph, root, context);
    for (Iterator i = ReadContext.children(root, "tables").iterator(); i.hasNext();) {
      Node tables = (Node) i.next();
      for (Iterator t = ReadContext.children(tables, "table").iterator(); t.hasNext();) {
        context.readValue((Node) t.next());
      }
    }
  }
}
