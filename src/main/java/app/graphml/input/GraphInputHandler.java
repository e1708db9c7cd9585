package app.graphml.input;

import app.base.Vertex;
import app.graph.GraphModel;

import org.w3c.dom.Element;

import java.util.Iterator;

/**
 * Builds the graph from the graph elements of a document.
 */
public class GraphInputHandler {
  public void read(GraphModel graph, Element root, ReadContext context) {
    for (Iterator i = ReadContext.children(root, "graph").iterator(); i.hasNext();) {
      readGraph(graph, (Element) i.next(), context);
    }
  }

  /** Reads the graph's data, then each node and edge with its data, in document order. */
  protected void readGraph(GraphModel graph, Element element, ReadContext context) {
    context.readData(graph, element);
    for (Iterator i = ReadContext.children(element, null).iterator(); i.hasNext();) {
      Element x = (Element) i.next();
      Object o = null;
      if ("node".equals(x.getLocalName())) {
        o = graph.createVertex();
      } else if ("edge".equals(x.getLocalName())) {
        o = graph.createEdge((Vertex) context.resolve(x.getAttribute("source")),
            (Vertex) context.resolve(x.getAttribute("target")));
      }
      if (o != null) {
        context.putId(x.getAttribute("id"), o);
        context.readData(o, x);
      }
    }
  }
}
