package app.graphml.io;

import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;
import app.table.ViewGraph;

import org.w3c.dom.Element;

/**
 * Reads the view data of the graph element itself: the view graph's title.
 */
class GraphElementInputHandler implements InputDataHandler {
  public String getName() {
    return "graphelement";
  }

  public void read(Object owner, Element data, ReadContext context) {
    if (owner instanceof ViewGraph) {
      ((ViewGraph) owner).title = (String) ViewInputHandler.value(data, context);
    }
  }
}
