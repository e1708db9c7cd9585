/*
 * Compares two nodes by the values NodeSequencer.getOrderMap(outer).e returns for them, combined
 * through IntOrder.compare. The map is fetched afresh on every comparison.
 */
package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.util.IntOrder;

import java.util.Comparator;

class NodeCoordinateComparator implements Comparator {
    private final NodeSequencer outer;

    NodeCoordinateComparator(NodeSequencer outer) {
        this.outer = outer;
    }

    public int compare(final Object arg1, final Object arg2) {
        return IntOrder.compare(NodeSequencer.getOrderMap(outer).getInt((Vertex) arg1),
                NodeSequencer.getOrderMap(outer).getInt((Vertex) arg2));
    }
}
