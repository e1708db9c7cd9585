package app.graphml.io;

/**
 * Writes and reads the generic node realizers; their configuration name is their extra value.
 */
class GenericNodeSerializer extends RealizerSerializer {
  GenericNodeSerializer() {
    super("GenericNode");
  }
}
