/*
 * Writes a BasicStroke's width and dash array as attributes and rebuilds a stroke from them.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.BasicStroke;

/**
 * Writes a line type: its width and dash pattern (square caps and miter joins are assumed).
 */
class LineTypeSerializer extends ValueSerializer {
  LineTypeSerializer() {
    super("LineType", BasicStroke.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    BasicStroke s = (BasicStroke) value;
    writer.attr("width", s.getLineWidth());
    float[] dash = s.getDashArray();
    // A solid stroke has no dash array, so no dash attribute is written.
    if (dash != null) {
      StringBuffer b = new StringBuffer();
      for (int i = 0; i < dash.length; i++) {
        // Dash lengths are joined by single spaces, so {4.0, 2.0} becomes "4.0 2.0".
        b.append(i > 0 ? " " : "").append(dash[i]);
      }
      writer.attr("dash", b);
    }
  }

  public Object parse(Element element, ReadContext context) {
    float width = (float) num(element, "width");
    if (!element.hasAttribute("dash")) {
      // BasicStroke(width) already uses square caps, miter joins and a miter limit of 10.
      return new BasicStroke(width);
    }
    // Splitting on single spaces means two spaces in a row give an empty item, which parseFloat
    // rejects.
    String[] s = element.getAttribute("dash").split(" ");
    float[] dash = new float[s.length];
    for (int i = 0; i < s.length; i++) {
      dash[i] = Float.parseFloat(s[i]);
    }
    // The cap, join, miter limit and dash phase are not stored, so they always come back as these
    // fixed values.
    return new BasicStroke(width, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, dash, 0f);
  }
}
