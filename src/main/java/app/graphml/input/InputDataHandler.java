package app.graphml.input;

import org.w3c.dom.Element;

/**
 * Reads the data elements of the key of the same name.
 */
public interface InputDataHandler {
  String getName();

  /** Reads one data element of an element (graph, node, edge, table part). */
  void read(Object owner, Element data, ReadContext context);
}
