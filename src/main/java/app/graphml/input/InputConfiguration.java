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

  public void addHandlerFactory(InputHandlerFactory factory) {
    factories.add(factory);
  }
}
