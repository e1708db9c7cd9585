package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.WriteContext;
import app.table.Realizer;

import org.w3c.dom.Element;

import java.util.Iterator;
import java.util.List;

/**
 * The realizer serializer of one type: it writes the realizer's extra value inside the element
 * and reads it back. As a factory it gives itself for its own type.
 */
abstract class RealizerSerializer implements Serializer, SerializerFactory {
  private final String name;

  RealizerSerializer(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Serializer createSerializer(String type) {
    return name.equals(type) ? this : null;
  }

  public void write(Realizer realizer, WriteContext context) {
    if (realizer.extra != null) {
      FallbackSerializer.writeValue(context, realizer.extra);
    }
  }

  public void read(Realizer realizer, Element element, ReadContext context) {
    Element value = ReadContext.first(element);
    realizer.extra = value == null ? null : context.readValue(value);
  }

  /** The first serializer of the list for the type: a factory's, or a serializer of that name. */
  static Serializer find(List list, String type) {
    for (Iterator i = list.iterator(); i.hasNext();) {
      Object o = i.next();
      Serializer s = o instanceof SerializerFactory ? ((SerializerFactory) o).createSerializer(type)
          : ((Serializer) o).getName().equals(type) ? (Serializer) o : null;
      if (s != null) {
        return s;
      }
    }
    return null;
  }

  /** Writes a realizer through the first serializer of the list for its type. */
  static void write(List list, Realizer realizer, WriteContext context) {
    Serializer s = find(list, realizer.type);
    if (s != null) {
      context.getWriter().start(s.getName());
      s.write(realizer, context);
      context.getWriter().end();
    } else if (!context.isSet(
        "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
      throw new GraphMLWriteException("No serializer for realizer " + realizer.type);
    }
  }

  /** A realizer element that no serializer reads: skipped if so set, else an error. */
  static void unknown(ReadContext context, Element element) {
    if (!context.isSet("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
      throw new IllegalArgumentException("Unknown realizer " + element.getLocalName());
    }
  }
}
