package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the realizer of an edge as a value, which the edge serializer factory reads.
 */
class EdgeRealizerInputHandler extends ViewInputHandler {
  EdgeRealizerInputHandler(TableGraphMLHandler handler) {
    super("edgerealizer");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    if (value(data, context) == null) {
      RealizerSerializer.unknown(context, ReadContext.first(data));
    }
  }
}
