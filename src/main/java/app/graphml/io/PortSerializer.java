package app.graphml.io;

import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import java.awt.geom.Point2D;

/**
 * Writes the ports of a node or an edge: their offsets, in order.
 */
class PortSerializer extends ValueWriter {
  PortSerializer(TableGraphMLHandler handler) {
    super("Port", Point2D[].class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    Point2D[] ports = (Point2D[]) value;
    for (int i = 0; i < ports.length; i++) {
      FallbackSerializer.writeValue(context, ports[i]);
    }
  }
}
