package app.graphml.output;

import app.graph.GraphModel;

import org.w3c.dom.Document;

import java.util.List;

/**
 * The write context as the register and configure hooks fill it.
 */
public class OutputConfiguration extends WriteContext {
  public OutputConfiguration(GraphModel graph, Document document, List dataHandlers) {
    super(graph, document, dataHandlers);
  }

  public void addHandlerFactory(OutputHandlerFactory factory) {
    factories.add(factory);
  }

  public void addSerializer(OutputHandlerFactory serializer) {
    serializers.add(serializer);
  }
}
