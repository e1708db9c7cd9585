package app.graphml.output;

import app.base.Edge;
import app.base.Vertex;
import app.graph.GraphModel;

import org.w3c.dom.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What the writers of one document share: the graph, the writer, the lookups and properties, the
 * value writers and the element whose data is being written.
 */
public class WriteContext {
  final Map lookups = new HashMap();
  final Map properties = new HashMap();
  final List factories = new ArrayList();
  final List serializers = new ArrayList();
  final List listeners = new ArrayList();
  private final GraphModel graph;
  private final OutputWriter writer;
  private final List handlers;
  private Object current;

  WriteContext(GraphModel graph, Document document, List handlers) {
    this.graph = graph;
    this.handlers = handlers;
    writer = new OutputWriter(document);
  }

  public GraphModel getGraph() {
    return graph;
  }

  public OutputWriter getWriter() {
    return writer;
  }

  /** The element (graph, node, edge, table part) whose data is being written. */
  public Object getCurrent() {
    return current;
  }

  public Object lookup(Class key) {
    return lookups.get(key);
  }

  /** Whether the property is set to true. */
  public boolean isSet(String property) {
    return Boolean.TRUE.equals(properties.get(property));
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
