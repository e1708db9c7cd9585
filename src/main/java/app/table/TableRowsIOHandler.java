/*
 * Writes each table row's height as a Double through the fallback serializer and, on reading,
 * stores the number read back as that row's height.
 */
package app.table;

import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.graphml.io.FallbackSerializer;
import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;
import app.table.model.TableRow;

import org.w3c.dom.Element;

/**
 * Writes and reads the height of each table row.
 */
public class TableRowsIOHandler extends AbstractOutputHandler implements InputDataHandler {
  public String getName() {
    return "tablerows";
  }

  protected Object readValue(WriteContext context, Object defaultValue) {
    Object o = context.getCurrent();
    // An element other than a TableRow gets the default value, so only rows carry a height.
    return o instanceof TableRow ? new Double(((TableRow) o).height) : defaultValue;
  }

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }

  public void read(Object owner, Element data, ReadContext context) {
    // The owner must be a TableRow and the value read must be a Number, or the casts below throw.
    Object height = context.readValue(ReadContext.first(data));
    ((TableRow) owner).height = ((Number) height).doubleValue();
  }
}
