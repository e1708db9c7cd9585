/*
 * Orders edges by ranks[id], with every non-positive rank placed after every positive one. For
 * ranks 0 and 4, the edge with 4 comes first; two non-positive ranks tie, and two positive ones go
 * to IntOrder.compare.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Edge;
import app.util.IntOrder;

/**
 * Compares paths based on a given ranking. Paths with non-positive ranking are sorted last.
 */
final class RankComparator implements Comparator {
  final int[] ranks;

  RankComparator(final int[] ranks) {
    this.ranks = ranks;
  }

  public int compare(Object o1, Object o2) {
    Edge p1 = (Edge) o1;
    int id1 = p1.id();
    int rank1 = ranks[id1];

    Edge p2 = (Edge) o2;
    int id2 = p2.id();
    int rank2 = ranks[id2];

    if (rank1 <= 0)
      return rank2 <= 0 ? 0 : 1;

    if (rank2 <= 0)
      return -1;

    return IntOrder.compare(rank1, rank2);
  }
}
