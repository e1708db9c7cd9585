package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Label;

import org.w3c.dom.Element;

/**
 * Reads an edge label element.
 */
interface EdgeLabelSerializer {
  Label read(Element label, ReadContext context);
}
