/*
 * Supplies, under the name "tablemodel" and the node scope, the Table that the graph's
 * TableManager holds for the node being written, and writes it with the fallback serializer.
 */
package app.table.model;

import app.base.Vertex;
import app.graphml.io.FallbackSerializer;
import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;
import app.table.support.TableManager;

/**
 * Writes, for each table node, the table it shows.
 */
public class TableModelOutputHandler extends AbstractOutputHandler {
  public String getName() {
    return "tablemodel";
  }

  protected String getScope() {
    return "node";
  }

  protected Object readValue(WriteContext context, Object defaultValue) {
    TableManager tables = TableManager.forGraph(context.getGraph());
    Object o = context.getCurrent();
    // A graph without a manager, or an element that is not a vertex, gets the default value; a
    // vertex without a table gives null.
    return tables != null && o instanceof Vertex ? tables.getTable((Vertex) o) : defaultValue;
  }

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }
}
