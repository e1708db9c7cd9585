package app.graphml.io;

import app.graphml.output.WriteContext;
import app.table.model.TableColumn;

/**
 * Writes a table column, as a label model placing a label in it: a reference to the column's id.
 */
class SectionSerializer extends ReferenceSerializer {
  SectionSerializer() {
    super("ColumnNodeLabelModel", TableColumn.class);
  }

  String ref(Object value, WriteContext context) {
    return tables(context).ids.columnId((TableColumn) value);
  }
}
