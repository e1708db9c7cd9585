package app.graphml.io;

/**
 * Writes and reads the group node realizers, which hold other nodes.
 */
class GroupNodeSerializer extends RealizerSerializer {
  GroupNodeSerializer() {
    super("GroupNode");
  }
}
