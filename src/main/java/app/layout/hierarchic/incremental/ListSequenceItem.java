/*
 * Item with type code 10 that keeps a start node and a cell list created at construction.
 * createItems passes each start node to that list, getCount reports the list's size and getItems
 * returns items.firstCell().
 */
package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.CellList;
import app.base.Edge;


/**
 * Sequence item that keeps a list of items.
 */
class ListSequenceItem extends SequenceItemBase implements MutableNodeInfo {
    private CellList items = new CellList();
    private Edge startNode;

    ListSequenceItem(final Edge startNode, final ItemContext context) {
        super(null, context);
        this.startNode = startNode;
    }

    public byte getTypeCode() {
        return 10;
    }

    public Cell getItems() {
        return items.firstCell();
    }

    public Cell createItems(final Edge startNode) {
        return items.append(startNode);
    }

    public int getCount() {
        return items.size();
    }

    public Edge getStartNode() {
        return startNode;
    }
}
