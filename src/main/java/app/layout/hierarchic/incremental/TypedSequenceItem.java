package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.CellList;
import app.base.Edge;
import app.layout.Region;

import java.awt.geom.Rectangle2D;

/**
 * A sequence item with the type code it is given (0 for a plain node) and a list of items: the
 * edges at its node.
 */
public class TypedSequenceItem extends SequenceItemBase {
  private final byte type;
  private final CellList items = new CellList();
  private final Region[] regions = new Region[4];

  public TypedSequenceItem(byte type, NodeGroup node, ItemContext context, DataInfo dataInfo) {
    super(node, context);
    this.type = type;
    this.dataInfo = dataInfo;
  }

  public byte getTypeCode() {
    return type;
  }

  public Cell getItems() {
    return items.firstCell();
  }

  public Cell createItems(Edge startNode) {
    return items.append(startNode);
  }

  public int getCount() {
    return items.size();
  }

  public Region getRegion(int rel) {
    return regions[rel];
  }

  /**
   * Creates the region of side 1 (right) or 3 (left) for a node with the given box: over its
   * height, the x of that side, both relative to the box's top left corner.
   */
  public Region createRegion(int rel, Rectangle2D bounds) {
    return regions[rel] = new Region(0, bounds.getHeight(), rel == 1 ? bounds.getWidth() : 0);
  }
}
