package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes a list by visiting its items, each written as a value of its own; reads it back.
 */
class ListSerializer extends ValueSerializer {
  ListSerializer() {
    super("List", List.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    for (Iterator i = ((List) value).iterator(); i.hasNext();) {
      FallbackSerializer.writeValue(context, i.next());
    }
  }

  public Object parse(Element element, ReadContext context) {
    List result = new ArrayList();
    for (Iterator i = ReadContext.children(element, null).iterator(); i.hasNext();) {
      result.add(context.readValue((Node) i.next()));
    }
    return result;
  }
}
