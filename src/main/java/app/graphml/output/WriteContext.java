package app.graphml.output;

import app.base.Edge;
import app.base.Vertex;
import app.graph.GraphModel;
import app.graphml.DocumentContext;

import org.w3c.dom.Document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the writers of one document share: the graph, the writer, the lookups and properties, the
 * value writers and the element whose data is being written.
 */
public class WriteContext extends DocumentContext {
  final List factories = new ArrayList();
  final List serializers = new ArrayList();
  private final OutputWriter writer;
  private final List handlers;

  WriteContext(GraphModel graph, Document document, List handlers) {
    super(graph);
    this.handlers = handlers;
    writer = new OutputWriter(document);
  }

  public OutputWriter getWriter() {
    return writer;
  }

  /** The id of the key that a data handler writes. */
  public String keyOf(Object handler) {
    return "d" + handlers.indexOf(handler);
  }

  /** The id under which a node or an edge is written. */
  public String idOf(Object element) {
    return element instanceof Edge ? "e" + ((Edge) element).id() : "n" + ((Vertex) element).index();
  }

  /** Writes the data of an element, one data element per handler that has a value for it. */
  public void writeData(Object element) {
    Object outer = current;
    current = element;
    for (Iterator i = handlers.iterator(); i.hasNext();) {
      ((OutputDataHandler) i.next()).write(this);
    }
    current = outer;
  }

  /**
   * Writes a value through the first handler factory, else the first serializer, that takes it.
   * @return false if none takes it
   */
  public boolean write(Object value) {
    List all = new ArrayList(factories);
    all.addAll(serializers);
    for (Iterator i = all.iterator(); i.hasNext();) {
      if (((OutputHandlerFactory) i.next()).write(value, this)) {
        return true;
      }
    }
    return false;
  }
}
