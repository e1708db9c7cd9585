package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputExtension;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

/**
 * Writes a value as a reference to the id under which the document holds it, and reads it back
 * as the element read under that id.
 */
abstract class ReferenceSerializer extends ValueSerializer {
  ReferenceSerializer(String name, Class type) {
    super(name, type);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    writer.attr("ref", ref(value, context));
  }

  public Object parse(Element element, ReadContext context) {
    return context.resolve(element.getAttribute("ref"));
  }

  abstract String ref(Object value, WriteContext context);

  /** The extension that writes the tables and gives their ids. */
  static TableOutputExtension tables(WriteContext context) {
    return (TableOutputExtension) context.lookup(OutputExtension.class);
  }
}
