package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

/**
 * Writes a plain data value (a string, a number or a boolean) as text tagged with its type.
 */
class DataSerializer extends ValueSerializer {
  DataSerializer() {
    super("Data", Object.class);
  }

  boolean takes(Object value) {
    return value instanceof String || value instanceof Number || value instanceof Boolean;
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    writer.attr("type", value.getClass().getSimpleName()).text(value.toString());
  }

  /** Reads the value back; a number of another type comes back as a Double. */
  public Object parse(Element element, ReadContext context) {
    String text = element.getTextContent();
    String type = element.getAttribute("type");
    if ("String".equals(type)) {
      return text;
    } else if ("Boolean".equals(type)) {
      return Boolean.valueOf(text);
    } else if ("Integer".equals(type)) {
      return Integer.valueOf(text);
    } else if ("Long".equals(type)) {
      return Long.valueOf(text);
    }
    return Double.valueOf(text);
  }
}
