/*
 * Writes an Arc2D as attributes: its frame, its start angle, its extent and its closure type. It
 * parses the same attributes back into an Arc2D.Double.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.geom.Arc2D;

/**
 * Writes an arc: its frame, its angles and its closure type.
 */
class ArcSerializer extends ValueSerializer {
  ArcSerializer() {
    super("Arc", Arc2D.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    Arc2D a = (Arc2D) value;
    frame(writer, a);
    // The angles are in degrees, as Arc2D keeps them, and the type is Arc2D's OPEN, CHORD or PIE
    // constant.
    writer.attr("start", a.getAngleStart()).attr("extent", a.getAngleExtent())
        .attr("type", a.getArcType());
  }

  public Object parse(Element e, ReadContext context) {
    // The frame must be present as x, y, width and height attributes for the read to work.
    return new Arc2D.Double(num(e, "x"), num(e, "y"), num(e, "width"), num(e, "height"),
        num(e, "start"), num(e, "extent"), Integer.parseInt(e.getAttribute("type")));
  }
}
