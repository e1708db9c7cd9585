package app.layout.hierarchic.incremental;

import app.layout.NodeMargins;

/**
 * Node information that also has margins.
 */
public interface MutableNodeInfo extends NodeInfo {
  NodeMargins getMargins();
}
