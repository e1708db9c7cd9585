package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the style data of a node into its realizer.
 */
interface NodeStyleSerializer {
  void read(Realizer realizer, Element data, ReadContext context);
}
