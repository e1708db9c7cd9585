package app.graphml.io;

import app.base.Vertex;
import app.graphml.input.ReadContext;
import app.table.EditableGraph;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Iterator;
import java.util.List;

/**
 * Writes a graph element into a graph: first all its nodes, then all its edges, then the data of
 * the graph, the nodes and the edges, so that view data may refer to any node of the element (a
 * group node written after its members, say).
 */
class DefaultGraphElementWriter implements GraphElementWriter {
  DefaultGraphElementWriter(TableGraphMLHandler handler) {
  }

  public void handle(EditableGraph graph, Node graphElement, ReadContext context) {
    List elements = ReadContext.children(graphElement, "node");
    for (Iterator i = elements.iterator(); i.hasNext();) {
      context.putId(((Element) i.next()).getAttribute("id"), graph.createVertex());
    }
    List edges = ReadContext.children(graphElement, "edge");
    for (Iterator i = edges.iterator(); i.hasNext();) {
      Element e = (Element) i.next();
      context.putId(e.getAttribute("id"), graph.createEdge(
          (Vertex) context.resolve(e.getAttribute("source")),
          (Vertex) context.resolve(e.getAttribute("target"))));
    }
    context.readData(graph, (Element) graphElement);
    elements.addAll(edges);
    for (Iterator i = elements.iterator(); i.hasNext();) {
      Element e = (Element) i.next();
      context.readData(context.resolve(e.getAttribute("id")), e);
    }
  }
}
