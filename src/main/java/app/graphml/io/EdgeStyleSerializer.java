package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the style data of an edge into its realizer.
 */
interface EdgeStyleSerializer {
  void read(Realizer realizer, Element data, ReadContext context);
}
