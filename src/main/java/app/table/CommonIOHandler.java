package app.table;

import app.base.DataMap;
import app.graph.GraphModel;
import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.graphml.io.FallbackSerializer;
import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

/**
 * Writes and reads the values that the graph keeps in its data map named "common", for any
 * element: the graph, a node, an edge or a table part.
 */
public class CommonIOHandler extends AbstractOutputHandler implements InputDataHandler {
  public String getName() {
    return "common";
  }

  /** The value offered is the one the "common" map holds. */
  protected Object readValue(WriteContext context, Object defaultValue) {
    return defaultValue;
  }

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }

  public void read(Object owner, Element data, ReadContext context) {
    GraphModel graph = context.getGraph();
    if (graph.getMap(getName()) == null) {
      graph.setMap(getName(), new DataMap());
    }
    graph.getMap(getName()).set(owner, context.readValue(ReadContext.first(data)));
  }
}
