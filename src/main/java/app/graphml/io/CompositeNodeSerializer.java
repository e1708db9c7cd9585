package app.graphml.io;

/**
 * Writes and reads the composite node realizers; their parts are their extra value, a list.
 */
class CompositeNodeSerializer extends RealizerSerializer {
  CompositeNodeSerializer() {
    super("CompositeNode");
  }
}
