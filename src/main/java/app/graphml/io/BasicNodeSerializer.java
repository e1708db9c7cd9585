package app.graphml.io;

/**
 * Writes and reads the basic node realizers, drawn by their shape.
 */
class BasicNodeSerializer extends RealizerSerializer {
  BasicNodeSerializer() {
    super("BasicNode");
  }
}
