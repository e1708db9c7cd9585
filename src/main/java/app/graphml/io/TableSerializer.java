package app.graphml.io;

import app.graphml.output.WriteContext;
import app.table.model.Table;

/**
 * Writes a table as a reference to the id under which the tables follow the graph.
 */
class TableSerializer extends ReferenceSerializer {
  TableSerializer() {
    super("Table", Table.class);
  }

  String ref(Object value, WriteContext context) {
    return tables(context).tableId((Table) value);
  }
}
