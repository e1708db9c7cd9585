package app.graphml.io;

import app.graphml.output.WriteContext;
import app.table.model.TableRow;

/**
 * Writes a table row, as a label model placing a label in it: a reference to the row's id.
 */
class RowSerializer extends ReferenceSerializer {
  RowSerializer() {
    super("RowNodeLabelModel", TableRow.class);
  }

  String ref(Object value, WriteContext context) {
    return tables(context).ids.rowId((TableRow) value);
  }
}
