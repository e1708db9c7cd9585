package app.graphml.input;

import app.graph.GraphModel;

import org.w3c.dom.Document;

import java.util.List;

/**
 * The read context as the register and configure hooks fill it.
 */
public class InputConfiguration extends ReadContext {
  public InputConfiguration(GraphModel graph, Document document, List dataHandlers) {
    super(graph, document, dataHandlers);
  }

  public void putLookup(Class key, Object value) {
    lookups.put(key, value);
  }

  public void addHandlerFactory(InputHandlerFactory factory) {
    factories.add(factory);
  }

  /** The live list of listeners, told when the document starts and ends. */
  public List getListeners() {
    return listeners;
  }

  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }
}
