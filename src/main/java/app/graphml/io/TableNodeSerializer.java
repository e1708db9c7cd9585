package app.graphml.io;

/**
 * Writes and reads the table node realizers, which show a table.
 */
class TableNodeSerializer extends RealizerSerializer {
  TableNodeSerializer() {
    super("TableNode");
  }
}
