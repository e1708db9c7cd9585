package app.layout.hierarchic.incremental;

import a.f.b0;
import a.k.l;
import app.base.Cell;
import app.base.CellList;
import app.base.Edge;

/**
 * A sequence item with the type code it is given (0 for a plain node) and a list of items: the
 * edges at its node.
 */
public class TypedSequenceItem extends SequenceItemBase {
  private final byte type;
  private final CellList items = new CellList();
  private final l[] regions = new l[4];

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

  public l getRegion(int rel) {
    return regions[rel];
  }

  /**
   * Creates the region of side 1 (right) or 3 (left) for a node with the given box: over its
   * height, the x of that side, both relative to the box's top left corner.
   */
  public l createRegion(int rel, b0 bounds) {
    return regions[rel] = new l(0, bounds.a(), rel == 1 ? bounds.c() : 0);
  }
}
