/*
 * Sorts edges by a chain of keys read from arrays indexed by edge id (mark, count, kind, weight)
 * and by the level at the target vertex's index. Each key only breaks ties left by the one before,
 * and edges equal on every key compare as 0.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Edge;
import app.util.IntOrder;

/**
 * Orders edges by their marks, counts, target levels, kinds and weights. Edges with a positive count or weight come
 * before those without.
 */
class ArcComparator implements Comparator {
  final int[] levels;

  final byte[] kinds;

  final byte[] marks;

  final int[] weights;

  final int[] counts;

  ArcComparator(int[] levels, byte[] kinds, int[] weights, byte[] marks, int[] counts) {
    this.levels = levels;
    this.kinds = kinds;
    this.marks = marks;
    this.weights = weights;
    this.counts = counts;
  }

  public int compare(Object o1, Object o2) {
    Edge arc1 = (Edge) o1;
    Edge arc2 = (Edge) o2;

    int id1 = arc1.id();
    int id2 = arc2.id();

    int res = IntOrder.compare(marks[id1], marks[id2]);
    if (res != 0)
      return res;

    int pos1 = counts[id1];
    int pos2 = counts[id2];

    // A positive count beats none: counts 3 and 0 give -1, so the counted edge sorts first. Two
    // positive counts go to IntOrder.compare, and two non-positive counts tie here.
    if (pos1 > 0) {
      if (pos2 > 0)
        return IntOrder.compare(pos1, pos2);
      return -1;
    }
    if (pos2 > 0)
      return 1;

    // Levels are looked up by the target vertex index, not by the edge id.
    int lcmp = IntOrder.compare(levels[arc1.target().index()], levels[arc2.target().index()]);
    if (lcmp != 0)
      return lcmp;

    int cmp = IntOrder.compare(kinds[id1], kinds[id2]);
    if (cmp != 0)
      return cmp;

    int weight1 = weights[id1];
    int weight2 = weights[id2];

    // Same rule as counts: only positive weights rank, and edges that both lack one end as 0.
    if (weight1 > 0) {
      if (weight2 > 0)
        return IntOrder.compare(weight1, weight2);
      return -1;
    }
    if (weight2 > 0)
      return 1;

    return 0;
  }
}
