package app.graphml.output;

import java.util.Collection;

/**
 * Writes one key and, for each element that has a value for it, one data element.
 */
public interface OutputDataHandler {
  /** The key's name; an input data handler of the same name reads it back. */
  String getName();

  /** The key's attributes, as {@link KeyAttribute}s. */
  Collection getAttributes();

  /** Writes the data of the context's current element, if it has any. */
  void write(WriteContext context);
}
