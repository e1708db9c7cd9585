/*
 * Item with type code 10 that keeps a start node and a list f created at construction. createItems
 * passes each start node to that list, getCount reports the list's size and getItems returns
 * items.i().
 */
package app.layout.hierarchic.incremental;

import a.d.B;
import a.d.f;
import a.d.o;

/**
 * Sequence item that keeps a list of items.
 */
class ListSequenceItem extends SequenceItemBase implements MutableNodeInfo {
    private f items = new f();
    private B startNode;

    ListSequenceItem(final B startNode, final ItemContext context) {
        super(null, context);
        this.startNode = startNode;
    }

    public byte getTypeCode() {
        return 10;
    }

    public o getItems() {
        return items.i();
    }

    public o createItems(final B startNode) {
        return items.a(startNode);
    }

    public int getCount() {
        return items.size();
    }

    public B getStartNode() {
        return startNode;
    }
}
