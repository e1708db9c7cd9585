package app.graphml.io;

/**
 * Writes and reads the swimlane node realizers, the lanes of a table.
 */
class SwimlaneNodeSerializer extends RealizerSerializer {
  SwimlaneNodeSerializer() {
    super("SwimlaneNode");
  }
}
