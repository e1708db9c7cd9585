package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.EditableGraph;

import org.w3c.dom.Node;

/**
 * Writes what a graph element holds into a graph.
 */
interface GraphElementWriter {
  void handle(EditableGraph graph, Node graphElement, ReadContext context);
}
