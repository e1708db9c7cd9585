package app.table.support;

import app.base.Vertex;
import app.graph.GraphModel;
import app.table.ViewGraph;
import app.table.model.Table;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of a view graph, each shown by a table node.
 */
public class TableManager {
  private final Map tables = new LinkedHashMap();

  public TableManager(ViewGraph graph) {
    graph.setTableManager(this);
  }

  /** The table manager of a view graph, or null if the graph has none. */
  public static TableManager forGraph(GraphModel graph) {
    return graph instanceof ViewGraph ? ((ViewGraph) graph).getTableManager() : null;
  }

  public Table getTable(Vertex node) {
    return (Table) tables.get(node);
  }

  public void setTable(Vertex node, Table table) {
    tables.put(node, table);
  }

  /** The tables, in the order of their nodes. */
  public Collection getTables() {
    return tables.values();
  }
}
