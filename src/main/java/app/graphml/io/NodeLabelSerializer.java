package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Label;

import org.w3c.dom.Element;

/**
 * Reads a node label element.
 */
interface NodeLabelSerializer {
  Label read(Element label, ReadContext context);
}
