package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.WriteContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Writes and reads the realizers of one type, as an element named by that type.
 */
public interface Serializer {
  /** The realizer type, which is also the element's name. */
  String getName();

  /** Writes what the realizer carries into its element. */
  void write(Realizer realizer, WriteContext context) throws GraphMLWriteException;

  /** Reads the realizer's element into the realizer. */
  void read(Realizer realizer, Element element, ReadContext context);
}
