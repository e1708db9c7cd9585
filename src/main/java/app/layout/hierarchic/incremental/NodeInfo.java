package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.layout.Region;

/**
 * What the layout knows about one vertex: its layer, its edges and its geometry.
 */
public interface NodeInfo {
  /** 0 for a plain node; any other value marks the vertex. */
  int mark();

  int edgeCount();

  /** The first cell of the vertex's edge list. */
  Cell edges();

  int layer();

  Region getRegion(int rel);

  NodeGroup getNode();

  Cell getItems();

  byte getTypeCode();
}
