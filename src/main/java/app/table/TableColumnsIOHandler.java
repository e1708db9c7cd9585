/*
 * Writes each table column's width as a Double through the fallback serializer and, on reading,
 * stores the number read back as that column's width.
 */
package app.table;

import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.graphml.io.FallbackSerializer;
import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;
import app.table.model.TableColumn;

import org.w3c.dom.Element;

/**
 * Writes and reads the width of each table column.
 */
public class TableColumnsIOHandler extends AbstractOutputHandler implements InputDataHandler {
  public String getName() {
    return "tablecolumns";
  }

  protected Object readValue(WriteContext context, Object defaultValue) {
    Object o = context.getCurrent();
    // An element other than a TableColumn gets the default value, so only columns carry a width.
    return o instanceof TableColumn ? new Double(((TableColumn) o).width) : defaultValue;
  }

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }

  public void read(Object owner, Element data, ReadContext context) {
    // The owner must be a TableColumn and the value read must be a Number, or the casts below
    // throw.
    Object width = context.readValue(ReadContext.first(data));
    ((TableColumn) owner).width = ((Number) width).doubleValue();
  }
}
