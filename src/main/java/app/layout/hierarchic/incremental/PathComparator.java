/*
 * Sorts edges by their targets through the secondary comparator, then by fallback, the replaceable
 * custom comparator and edge id. When a target's level is negative, the edge's previous edge is
 * looked up, or its next if it has no previous. That edge's source is then compared against the
 * edge's own source instead of using the target.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Edge;
import app.base.Vertex;
import app.util.IntOrder;
import app.util.SortKeyProvider;

/**
 * Orders edges by their end vertices. Edges whose target is marked with a negative level are compared by way of the
 * source of their neighbouring edge.
 */
final class PathComparator implements Comparator, SortKeyProvider {
  private final Comparator primary;

  private final Comparator secondary;

  private final Comparator tertiary;

  private final Comparator quaternary;

  private final Comparator fallback;

  private Comparator custom;

  private final int[] levels;

  PathComparator(final int[] levels, final Comparator primary, final Comparator secondary, final Comparator tertiary,
          final Comparator quaternary, final Comparator fallback, final Comparator custom) {
    this.levels = levels;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
    this.custom = custom;
    this.fallback = fallback;
  }

  Comparator getCustom() {
    return custom;
  }

  void setCustom(final Comparator custom) {
    this.custom = custom;
  }

  public int compare(Object o1, Object o2) {
    Edge path1 = (Edge) o1;
    Edge path2 = (Edge) o2;

    Vertex q1start = path1.source();
    Vertex q2start = path2.source();

    Vertex q1end = path1.target();
    Vertex q2end = path2.target();

    // Both targets negative: res and res2 record which way each edge runs against its neighbour's
    // source. Edges running opposite ways are decided by that alone; a res of 0 counts as
    // non-negative.
    if (levels[q1end.index()] < 0) {
      path1 = path1.previous() == null ? path1.next() : path1.previous();
      Vertex q1next = path1.source();
      if (levels[q2end.index()] < 0) {
        path2 = path2.previous() == null ? path2.next() : path2.previous();
        Vertex q2next = path2.source();
        int res = secondary.compare(q1start, q1next);
        int res2 = secondary.compare(q2start, q2next);
        if (res < 0) {
          if (res2 > 0)
            return 1;
        } else {
          if (res2 < 0)
            return -1;
        }

        // Same direction: the neighbours' sources are compared with the arguments reversed, then
        // the tertiary and quaternary comparators, also reversed.
        int res3 = secondary.compare(q2next, q1next);
        if (res3 == 0) {
          res3 = tertiary.compare(path2, path1);
          if (res3 == 0) {
            res3 = quaternary.compare(path2, path1);
            if (res3 == 0)
              res3 = IntOrder.compare(q1end.index(), q2end.index()) * res;
            return res3;
          }
          return res3;
        }
        return res3;
      }
      // Only the first target is negative, so the result depends on path1's own ends and ignores
      // path2.
      return secondary.compare(q1next, q1start);
    }
    // Only the second target is negative, so the result depends on path2's ends alone.
    if (levels[q2end.index()] < 0) {
      q2end = path2.previous() == null ? path2.next().source() : path2.previous().source();
      return secondary.compare(q2start, q2end);
    }

    // Neither is negative: targets, then fallback, then custom, then id, so two distinct edges
    // never come out equal on this branch.
    int res = secondary.compare(q1end, q2end);
    if (res == 0) {
      res = fallback.compare(path1, path2);
      if (res == 0) {
        res = custom.compare(path1, path2);
        if (res == 0)
          res = IntOrder.compare(path1.id(), path2.id());
        return res;
      }
    }
    return res;
  }
}
