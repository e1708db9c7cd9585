package app.graphml.io;

import app.graphml.output.OutputHandlerFactory;
import app.graphml.output.WriteContext;
import app.table.Realizer;

/**
 * Writes a realizer through the first of the handler's serializers for its type.
 */
class NodeSerializer implements OutputHandlerFactory {
  private final TableGraphMLHandler handler;

  NodeSerializer(TableGraphMLHandler handler) {
    this.handler = handler;
  }

  public boolean write(Object value, WriteContext context) {
    if (!(value instanceof Realizer)) {
      return false;
    }
    RealizerSerializer.write(TableGraphMLHandler.getSerializers(handler), (Realizer) value,
        context);
    return true;
  }
}
