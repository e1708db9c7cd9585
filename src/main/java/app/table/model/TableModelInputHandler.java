package app.table.model;

import app.base.Vertex;
import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.table.support.TableManager;

import org.w3c.dom.Element;

/**
 * Reads which table a node shows. The tables follow the graph, so this is read after the document.
 */
public class TableModelInputHandler implements InputDataHandler {
  public String getName() {
    return "tablemodel";
  }

  public void read(Object owner, Element data, ReadContext context) {
    TableManager tables = TableManager.forGraph(context.getGraph());
    if (tables != null && !context.defer(this, owner, data)) {
      tables.setTable((Vertex) owner, (Table) context.readValue(ReadContext.first(data)));
    }
  }
}
