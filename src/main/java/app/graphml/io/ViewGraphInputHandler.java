package app.graphml.io;

import app.graph.GraphModel;
import app.graphml.input.GraphInputHandler;
import app.graphml.input.ReadContext;

import org.w3c.dom.Element;

/**
 * Reads a view graph: each graph element goes to the graph element writer found in the context,
 * or is read as a plain graph if there is none.
 */
class ViewGraphInputHandler extends GraphInputHandler {
  protected void readGraph(GraphModel graph, Element element, ReadContext context) {
    if (!new GraphElementReader(null).read(graph, element, context)) {
      super.readGraph(graph, element, context);
    }
  }
}
