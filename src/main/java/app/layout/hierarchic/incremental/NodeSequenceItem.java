/*
 * Item with type code 9 that remembers a start node and a source anchor. It can hold at most one
 * item list, which createItems creates once; getCount reports 1 after that and 0 before. Its node
 * group is always null.
 */
package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.CellList;
import app.base.Edge;
import app.base.Vertex;


/**
 * Sequence item that holds at most one item.
 */
class NodeSequenceItem extends SequenceItemBase implements MutableNodeInfo {
    Cell items;
    private Vertex sourceAnchor;
    private Edge startNode;

    NodeSequenceItem(final Edge node,
                     final Edge partner,
                     final Vertex sourceAnchor,
                     final ItemContext context) {
        super(null, context);
        this.startNode = node;
        this.sourceAnchor = sourceAnchor;
    }

    public byte getTypeCode() {
        return 9;
    }

    public Cell getItems() {
        return items;
    }

    public Cell createItems(final Edge startNode) {
        try {
            // Only the first call creates the list; any later call throws
            // UnsupportedOperationException, so check getItems before creating.
            if (items == null) {
                return items = new CellList().append(startNode);
            }
        } catch (UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        }
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        return (items != null) ? 1 : 0;
    }

    public Vertex getSourceAnchor() {
        return sourceAnchor;
    }

    public Edge getStartNode() {
        return startNode;
    }
}
