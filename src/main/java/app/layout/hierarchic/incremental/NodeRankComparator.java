/*
 * Orders elements by the rank stored at their id() index in ranks, comparing ranks through
 * IntOrder.compare, with rank -2 sorting after every other rank. Example: ranks 3 and -2 give -1,
 * so the rank-3 element comes first; two -2 ranks compare equal.
 */
package app.layout.hierarchic.incremental;

import app.base.Edge;
import app.util.IntOrder;

import java.util.Comparator;

/*
 * Compares elements on the basis of the ranks stored at their indices.
 * Elements with rank -2 are placed last.
 */
final class NodeRankComparator implements Comparator {
    final byte[] ranks;

    NodeRankComparator(final byte[] ranks) {
        this.ranks = ranks;
    }

    public int compare(final Object arg1, final Object arg2) {
        final byte ranka = this.ranks[((Edge) arg1).id()];
        final byte rankb = this.ranks[((Edge) arg2).id()];

        if (ranka == -2) {
            if (rankb == -2) {
                return 0;
            } else {
                return 1;
            }
        } else if (rankb == -2) {
            return -1;
        } else {
            return IntOrder.compare(ranka, rankb);
        }
    }
}
