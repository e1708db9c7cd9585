package app.graphml;

import app.graphml.input.ReadContext;
import app.graphml.output.WriteContext;

/**
 * Values that the data refers to by id and that the document holds once each.
 */
public interface SharedResources {
  /** The id of a value, the same on each call for the same value. */
  String add(Object value);

  /** Writes every value added, once each. */
  void write(WriteContext context);

  /** Reads the resources of the document. */
  void read(ReadContext context);

  /** The value read under an id, or null. */
  Object get(String id);
}
