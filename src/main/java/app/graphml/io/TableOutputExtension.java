package app.graphml.io;

import app.graph.GraphModel;
import app.graphml.output.OutputExtension;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;
import app.table.model.Table;
import app.table.model.TableColumn;
import app.table.model.TableRow;
import app.table.support.TableManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Writes the tables after the graph: each table with its columns and rows, each with its id and
 * its data.
 */
class TableOutputExtension implements OutputExtension {
  final IdAssigner ids = new IdAssigner();
  private final Map tableIds = new HashMap();
  private final TableManager tables;

  TableOutputExtension(TableManager tables, GraphModel graph) {
    this.tables = tables;
  }

  /** The id of a table: table_0 for the first one asked for, and so on. */
  String tableId(Table table) {
    return IdAssigner.idOf(tableIds, table, "table_");
  }

  public void write(WriteContext context) {
    OutputWriter w = context.getWriter().start("tables");
    for (Iterator i = new LinkedHashSet(tables.getTables()).iterator(); i.hasNext();) {
      Table table = (Table) i.next();
      w.start("table").attr("id", tableId(table));
      context.writeData(table);
      sections(context, "column", table.columns);
      sections(context, "row", table.rows);
      w.end();
    }
    w.end();
  }

  private void sections(WriteContext context, String kind, List sections) {
    for (Iterator i = sections.iterator(); i.hasNext();) {
      Object s = i.next();
      String id = s instanceof TableColumn ? ids.columnId((TableColumn) s)
          : ids.rowId((TableRow) s);
      context.getWriter().start(kind).attr("id", id);
      context.writeData(s);
      context.getWriter().end();
    }
  }
}
