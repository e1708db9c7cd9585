/*
 * Hands a graph element to the GraphElementWriter registered in the read context. Reports whether
 * one was found.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.EditableGraph;
import app.table.GraphBase;

import org.w3c.dom.Node;

/**
 * Hands a graph element to the {@link GraphElementWriter} found in the read
 * context; reports false if there is none.
 */
final class GraphElementReader implements ElementReader {

  private GraphElementReader() {
    super();
  }

  /**
   * The marker is ignored; only code that holds an AccessMarker can call this constructor, since
   * the no-argument one is private.
   */
  GraphElementReader(final AccessMarker marker) {
    this();
  }

  public boolean read(
      final GraphBase graph,
      final Node graphElement,
      final ReadContext context
      ) {
    // The cast throws ClassCastException for a graph that is not an EditableGraph.
    final EditableGraph g = (EditableGraph)graph;

    // TableGraphMLHandler.registerInputTypes registers a DefaultGraphElementWriter under this key.
    final GraphElementWriter graphElementWriter = (GraphElementWriter)context.lookup(GraphElementWriter.class);

    final boolean result;
    if (graphElementWriter != null) {
      graphElementWriter.handle(g, graphElement, context);
      result = true;
    } else {
      // False means no writer was registered and the element was left untouched.
      result = false;
    }
    return result;
  }
}
