package app.graphml.io;

/**
 * Writes and reads the proxy node realizers, which stand for another view of the node.
 */
class ProxyNodeSerializer extends RealizerSerializer {
  ProxyNodeSerializer() {
    super("ProxyNode");
  }
}
