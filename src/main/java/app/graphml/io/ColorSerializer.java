package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.Color;

/**
 * Reads a color element (the editor writes them): its ARGB value in hex.
 */
class ColorSerializer extends ValueSerializer {
  ColorSerializer(TableGraphMLHandler handler) {
    super("Color", Color.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    writer.attr("value", Integer.toHexString(((Color) value).getRGB()));
  }

  public Object parse(Element element, ReadContext context) {
    return new Color((int) Long.parseLong(element.getAttribute("value"), 16), true);
  }
}
