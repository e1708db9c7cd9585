/*
 * Fills a realizer's ports from a port data element, replacing whatever ports it had before.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * Reads the ports of a node or an edge.
 */
class PortInputHandler extends ViewInputHandler {
  PortInputHandler() {
    super("port");
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    // Each child of the data's first element is read as a value through the context and cast to
    // Point2D, keeping document order.
    List points = ReadContext.children(ReadContext.first(data), null);
    r.ports = new Point2D[points.size()];
    for (int i = 0; i < r.ports.length; i++) {
      r.ports[i] = (Point2D) context.readValue((Element) points.get(i));
    }
  }
}
