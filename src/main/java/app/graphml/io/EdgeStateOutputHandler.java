package app.graphml.io;

/**
 * Writes the state of each edge: true when it is selected.
 */
class EdgeStateOutputHandler extends NodeStateOutputHandler {
  EdgeStateOutputHandler(TableGraphMLHandler handler) {
    super("edgestate", "edge");
  }
}
