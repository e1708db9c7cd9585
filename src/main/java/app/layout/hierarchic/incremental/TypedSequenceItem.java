package app.layout.hierarchic.incremental;

import a.d.B;
import a.d.f;
import a.d.o;

/**
 * A sequence item with the type code it is given (0 for a plain node) and a list of items: the
 * edges at its node.
 */
public class TypedSequenceItem extends SequenceItemBase {
  private final byte type;
  private final f items = new f();

  public TypedSequenceItem(byte type, NodeGroup node, ItemContext context, DataInfo dataInfo) {
    super(node, context);
    this.type = type;
    this.dataInfo = dataInfo;
  }

  public byte getTypeCode() {
    return type;
  }

  public o getItems() {
    return items.i();
  }

  public o createItems(B startNode) {
    return items.a(startNode);
  }

  public int getCount() {
    return items.size();
  }
}
