package app.graphml.io;

import app.graphml.SharedResources;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.OutputHandlerFactory;
import app.graphml.output.WriteContext;

import java.awt.image.RenderedImage;

/**
 * Writes the values that no factory or serializer takes: colors and fonts as their elements,
 * images as references to the shared resources.
 */
public class FallbackSerializer implements GraphMLSerializerP {
  private final OutputHandlerFactory[] writers = {
      new ColorSerializer(null), new FontSerializer(null)};

  FallbackSerializer(TableGraphMLHandler handler) {
  }

  public boolean write(Object value, WriteContext context) {
    if (value instanceof RenderedImage) {
      SharedResources resources = (SharedResources) context.lookup(SharedResources.class);
      context.getWriter().start("Resource").attr("ref", resources.add(value)).end();
      return true;
    }
    return writers[0].write(value, context) || writers[1].write(value, context);
  }

  /**
   * Writes a value through the context's factories and serializers, else through the fallback
   * serializer found in the context.
   * @throws GraphMLWriteException if none of them takes it
   */
  public static void writeValue(WriteContext context, Object value) {
    GraphMLSerializerP fallback = (GraphMLSerializerP) context.lookup(GraphMLSerializerP.class);
    if (!context.write(value) && (fallback == null || !fallback.write(value, context))) {
      throw new GraphMLWriteException("No serializer for " + value.getClass().getName());
    }
  }
}
