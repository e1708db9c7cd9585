package app.graphml.io;

/**
 * Reads the state of an edge: whether it is selected.
 */
class EdgeStateInputHandler extends NodeStateInputHandler {
  EdgeStateInputHandler(TableGraphMLHandler handler) {
    super("edgestate");
  }
}
