package app.graphml.io;

import app.graphml.input.ElementHandler;
import app.graphml.input.ReadContext;
import app.table.model.Table;
import app.table.model.TableColumn;
import app.table.model.TableRow;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Iterator;

/**
 * Reads a table element that follows the graph: the table, its columns and rows in order, each
 * kept under its id, and their data.
 */
class TableElementHandler implements ElementHandler {
  boolean accepts(Node element) {
    return "table".equals(element.getLocalName());
  }

  public Object parse(Element element, ReadContext context) {
    Table table = new Table();
    context.putId(element.getAttribute("id"), table);
    context.readData(table, element);
    for (Iterator i = ReadContext.children(element, null).iterator(); i.hasNext();) {
      Element x = (Element) i.next();
      Object section = null;
      if ("column".equals(x.getLocalName())) {
        table.columns.add(section = new TableColumn());
      } else if ("row".equals(x.getLocalName())) {
        table.rows.add(section = new TableRow());
      }
      if (section != null) {
        context.putId(x.getAttribute("id"), section);
        context.readData(section, x);
      }
    }
    return table;
  }
}
