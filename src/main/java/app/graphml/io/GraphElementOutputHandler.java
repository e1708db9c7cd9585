package app.graphml.io;

import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;
import app.table.ViewGraph;

/**
 * Writes the view data of the graph element itself: the view graph's title.
 */
class GraphElementOutputHandler extends AbstractOutputHandler {
  public String getName() {
    return "graphelement";
  }

  protected String getScope() {
    return "graph";
  }

  protected Object readValue(WriteContext context, Object defaultValue) {
    Object o = context.getCurrent();
    return o instanceof ViewGraph ? ((ViewGraph) o).title : defaultValue;
  }

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }
}
