/*
 * Gives table columns and rows short, stable string ids, counting columns and rows separately.
 */
package app.graphml.io;

import app.table.model.TableColumn;
import app.table.model.TableRow;

import java.util.HashMap;
import java.util.Map;

final class IdAssigner {
  final Map columnIds = new HashMap();
  final Map rowIds = new HashMap();

  String columnId(final TableColumn column) {
    String id = (String) columnIds.get(column);

    if (id == null) {
      // The number is the map size before insertion: the first new column gets column_0 and the
      // next one column_1, while asking again for a known column returns its stored id.
      id = "column_" + Integer.toString(columnIds.size());
      columnIds.put(column, id);
    }
    return id;
  }

  String rowId(final TableRow row) {
    String id = (String) rowIds.get(row);

    if (id == null) {
      // The row counter is independent of the column counter, so row_0 can follow column_3.
      id = "row_" + Integer.toString(rowIds.size());
      rowIds.put(row, id);
    }
    return id;
  }

  /** The id of a value: the prefix and the number of values before it, kept for later calls. */
  static String idOf(Map ids, Object value, String prefix) {
    String id = (String) ids.get(value);
    if (id == null) {
      id = prefix + ids.size();
      ids.put(value, id);
    }
    return id;
  }
}
