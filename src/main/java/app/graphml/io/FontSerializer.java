/*
 * Writes a font as name, style and size attributes and parses them back into a Font.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.Font;

/**
 * Reads a font element (the editor writes them): name, style and size.
 */
class FontSerializer extends ValueSerializer {
  FontSerializer(TableGraphMLHandler handler) {
    super("Font", Font.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    Font f = (Font) value;
    // getSize() is the integer point size, so a fractional size comes back rounded down.
    writer.attr("name", f.getName()).attr("style", f.getStyle()).attr("size", f.getSize());
  }

  public Object parse(Element e, ReadContext context) {
    // The style is the Font bit mask, so 3 means bold and italic; text that is not a number throws
    // NumberFormatException.
    return new Font(e.getAttribute("name"), Integer.parseInt(e.getAttribute("style")),
        Integer.parseInt(e.getAttribute("size")));
  }
}
