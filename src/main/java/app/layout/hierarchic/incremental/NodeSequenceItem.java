/*
 * Item with type code 9 that remembers a start node and a source anchor. It can hold at most one
 * item list, which createItems creates once; getCount reports 1 after that and 0 before. Its node
 * group is always null.
 */
package app.layout.hierarchic.incremental;

import a.d.B;
import a.d.C;
import a.d.f;
import a.d.o;

/**
 * Sequence item that holds at most one item.
 */
class NodeSequenceItem extends SequenceItemBase implements MutableNodeInfo {
    o items;
    private C sourceAnchor;
    private B startNode;

    NodeSequenceItem(final B node,
                     final B partner,
                     final C sourceAnchor,
                     final ItemContext context) {
        super(null, context);
        this.startNode = node;
        this.sourceAnchor = sourceAnchor;
    }

    public byte getTypeCode() {
        return 9;
    }

    public o getItems() {
        return items;
    }

    public o createItems(final B startNode) {
        try {
            // Only the first call creates the list; any later call throws
            // UnsupportedOperationException, so check getItems before creating.
            if (items == null) {
                return items = new f().a(startNode);
            }
        } catch (UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        }
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        return (items != null) ? 1 : 0;
    }

    public C getSourceAnchor() {
        return sourceAnchor;
    }

    public B getStartNode() {
        return startNode;
    }
}
