package app.layout.hierarchic.incremental;

import a.f.bQ;

/**
 * Node information that also has margins.
 */
public interface MutableNodeInfo extends NodeInfo {
  bQ getMargins();
}
