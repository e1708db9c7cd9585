package app.graphml.io;

import app.graphml.output.WriteContext;
import app.table.Realizer;

/**
 * Writes the realizer of each edge that has a type, through the handler's serializer factories.
 */
class EdgeRealizerOutputHandler extends ViewOutputHandler {
  private final TableGraphMLHandler handler;

  EdgeRealizerOutputHandler(TableGraphMLHandler handler) {
    super("edgerealizer", "edge");
    this.handler = handler;
  }

  Object get(Realizer realizer) {
    return realizer.type == null ? null : realizer;
  }

  protected void writeValue(WriteContext context, Object value) {
    RealizerSerializer.write(TableGraphMLHandler.getSerializerFactories(handler),
        (Realizer) value, context);
  }
}
