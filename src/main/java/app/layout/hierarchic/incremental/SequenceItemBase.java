/*
 * Holds the per-item layout state that the sequence item classes share: a fixed node group, a
 * replaceable context, a layer, an anchor and a DataInfo that supplies the width. The defaults
 * describe an empty item, with no items, a count of zero and null region, placement and key. The
 * item-creation and start-node operations throw until a subclass overrides them.
 */
package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.Edge;
import app.base.Vertex;
import app.layout.NodeMargins;
import app.layout.Region;

import java.awt.geom.Rectangle2D;

/**
 * Base class for the data kept for a single item during layout.
 * Operations that a concrete item does not support throw an
 * {@link UnsupportedOperationException}.
 */

abstract class SequenceItemBase implements MutableNodeInfo {
    /**
     * Set once by the constructor. The list and node subclasses pass null, so getNode returns null
     * for them.
     */
    final NodeGroup node;
    ItemContext context;
    int layer;
    Vertex anchor;
    DataInfo dataInfo;

    SequenceItemBase(final NodeGroup node,
                     final ItemContext context) {
        this.node = node;
        this.context = context;
    }

    public ItemKind kind() {
        return ItemKind.NORMAL;
    }

    public
    final ItemContext getContext() {
        return context;
    }

    /**
     * Gets the node group that belongs to this item.
     */
    public final NodeGroup getNode() {
        return node;
    }

    public Edge getStartNode() {
        throw new UnsupportedOperationException();
    }

    public Vertex getSourceAnchor() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the width of the item.
     */
    public int getWidth() {
        // Delegates to the DataInfo, so setDataInfo must be called first; if none is set this
        // throws a NullPointerException.
        return dataInfo.getWidth();
    }

    public Vertex getAltAnchor() {
        return null;
    }

    /**
     * Returns the assigned layer.
     */
    public int getLayer() {
        return layer;
    }

    public void setDataInfo(final DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setLayer(final int layer) {
        this.layer = layer;
    }

    public EdgeGroup getPlacement() {
        return null;
    }

    public Object getKey() {
        return null;
    }

    public Vertex getAnchor() {
        return anchor;
    }

    public void setAnchor(final Vertex anchor) {
        this.anchor = anchor;
    }

    public Cell getItems() {
        return null;
    }

    public Cell createItems(final Edge startNode) {
        throw new UnsupportedOperationException();
    }

    public void setItems(final Cell items) {
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        return 0;
    }

    public Region getRegion(final int rel) {
        return null;
    }

    public Region createRegion(final int rel, final Rectangle2D bounds) {
        throw new UnsupportedOperationException();
    }

    public int layer() {
        return getLayer();
    }

    public app.base.Cell edges() {
        return getItems();
    }

    public int edgeCount() {
        return getCount();
    }

    /**
     * The type code marks the item: 0 for a plain node.
     */
    public int mark() {
        return getTypeCode();
    }

    public void setContext(final ItemContext context) {
        this.context = context;
    }

    public NodeMargins getMargins() {
        // Every item that does not override this returns the same static NodeMargins.NONE object.
        return NodeMargins.NONE;
    }
}
