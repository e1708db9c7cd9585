package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the data that the realizers of nodes and edges carry.
 */
class DataInputHandler extends ViewInputHandler {
  DataInputHandler() {
    super("data");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    r.data = value(data, context);
  }
}
