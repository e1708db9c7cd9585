package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.GraphBase;

import org.w3c.dom.Node;

/**
 * Reads an element into a graph; false if it was left untouched.
 */
interface ElementReader {
  boolean read(GraphBase graph, Node element, ReadContext context);
}
