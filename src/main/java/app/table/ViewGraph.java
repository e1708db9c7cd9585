package app.table;

import app.layout.Graph;
import app.table.support.TableManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph with view data: a title, a realizer per node and edge, and possibly tables.
 */
public class ViewGraph extends Graph {
  public String title;
  private final Map realizers = new HashMap();
  private TableManager tables;

  /** The realizer of a node or an edge, or null. */
  public Realizer getRealizer(Object element) {
    return (Realizer) realizers.get(element);
  }

  public void setRealizer(Object element, Realizer realizer) {
    realizers.put(element, realizer);
  }

  public TableManager getTableManager() {
    return tables;
  }

  public void setTableManager(TableManager tables) {
    this.tables = tables;
  }
}
