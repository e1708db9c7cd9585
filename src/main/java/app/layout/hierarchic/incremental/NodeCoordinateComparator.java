/*
 * Compares two nodes by the values NodeSequencer.getOrderMap(outer).e returns for them, combined
 * through z.a. The map is fetched afresh on every comparison.
 */
package app.layout.hierarchic.incremental;

import a.c.z;
import a.d.C;

import java.util.Comparator;

class NodeCoordinateComparator implements Comparator {
    private final NodeSequencer outer;

    NodeCoordinateComparator(NodeSequencer outer) {
        this.outer = outer;
    }

    public int compare(final Object arg1, final Object arg2) {
        return z.a(NodeSequencer.getOrderMap(outer).e((C) arg1),
                NodeSequencer.getOrderMap(outer).e((C) arg2));
    }
}
