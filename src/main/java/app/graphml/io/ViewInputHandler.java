package app.graphml.io;

import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.table.Realizer;
import app.table.ViewGraph;

import org.w3c.dom.Element;

/**
 * Reads one part of the realizer of a view graph's node or edge.
 */
abstract class ViewInputHandler implements InputDataHandler {
  private final String name;

  ViewInputHandler(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** Reads the data into the owner's realizer; a graph without views skips it. */
  public void read(Object owner, Element data, ReadContext context) {
    if (context.getGraph() instanceof ViewGraph) {
      read(realizer(context, owner), owner, data, context);
    }
  }

  abstract void read(Realizer realizer, Object owner, Element data, ReadContext context);

  /** The realizer of the element, made when it has none. */
  static Realizer realizer(ReadContext context, Object owner) {
    ViewGraph graph = (ViewGraph) context.getGraph();
    if (graph.getRealizer(owner) == null) {
      graph.setRealizer(owner, new Realizer(null));
    }
    return graph.getRealizer(owner);
  }

  /** The value of the data's first element. */
  static Object value(Element data, ReadContext context) {
    return context.readValue(ReadContext.first(data));
  }
}
