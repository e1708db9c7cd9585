package app.graphml;

import app.graph.GraphModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the readers or the writers of one document share: the graph, the lookups, the properties,
 * the listeners and the element whose data is at hand.
 */
public class DocumentContext {
  private final Map lookups = new HashMap();
  private final Map properties = new HashMap();
  private final List listeners = new ArrayList();
  private final GraphModel graph;
  /** The element (graph, node, edge, table part) whose data is being read or written. */
  protected Object current;

  protected DocumentContext(GraphModel graph) {
    this.graph = graph;
  }

  public GraphModel getGraph() {
    return graph;
  }

  /** The element whose data is being read or written. */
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

  public void putLookup(Class key, Object value) {
    lookups.put(key, value);
  }

  /** The live list of listeners, told when the document starts and ends. */
  public List getListeners() {
    return listeners;
  }

  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }
}
