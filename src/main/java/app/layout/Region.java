package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * A region: values over a span of positions, a function that is constant on each of its
 * segments. A side region of a node runs over the node's vertical extent and gives, for each y,
 * the x that the node reaches on that side. Where no segment lies the region has no value. A
 * segment may be a single position (a node of no height).
 */
public class Region {
  /** The segments, in order and not overlapping: each a double[] {from, to, value}. */
  private List segs = new ArrayList();

  /** A region with the one value over the span [from, to]. */
  public Region(double from, double to, double value) {
    segs.add(new double[] {from, to, value});
  }

  private Region() {
  }

  /** The start of the span. */
  public double start() {
    return ((double[]) segs.get(0))[0];
  }

  /** The end of the span. */
  public double end() {
    return ((double[]) segs.get(segs.size() - 1))[1];
  }

  /** The largest value. */
  public double maxValue() {
    double max = -Double.MAX_VALUE;
    for (Iterator i = segs.iterator(); i.hasNext();) {
      max = Math.max(max, ((double[]) i.next())[2]);
    }
    return max;
  }

  /** The smallest value. */
  public double minValue() {
    return -copy(true, false).maxValue();
  }

  /** Shifts the span by delta. */
  public void shiftSpan(double delta) {
    for (Iterator i = segs.iterator(); i.hasNext();) {
      double[] s = (double[]) i.next();
      s[0] += delta;
      s[1] += delta;
    }
  }

  /** Shifts the values by delta. */
  public void shiftValues(double delta) {
    for (Iterator i = segs.iterator(); i.hasNext();) {
      ((double[]) i.next())[2] += delta;
    }
  }

  /**
   * Widens the region in the min form: on [from, to] each value becomes at most value, and
   * where there was none it becomes value (the span grows to take in [from, to]). An empty
   * part (from not below to) changes nothing.
   */
  public void widenMin(double from, double to, double value) {
    widen(from, to, value, true);
  }

  /**
   * Widens the region in the max form: as {@link #widenMin(double, double, double)}, but at least.
   */
  public void widenMax(double from, double to, double value) {
    widen(from, to, value, false);
  }

  /**
   * A copy; flipValues negates the values (a mirror at x = 0), flipSpan negates the positions
   * (a mirror at y = 0). With both false it is a plain copy.
   */
  public Region copy(boolean flipValues, boolean flipSpan) {
    Region copy = new Region();
    for (Iterator i = segs.iterator(); i.hasNext();) {
      double[] s = (double[]) i.next();
      double v = flipValues ? -s[2] : s[2];
      copy.segs.add(flipSpan ? 0 : copy.segs.size(),
          flipSpan ? new double[] {-s[1], -s[0], v} : new double[] {s[0], s[1], v});
    }
    return copy;
  }

  /**
   * The least distance to another region lying after this one: the smallest value of other
   * minus the value of this region, over the stretches where both have a value;
   * Double.MAX_VALUE when there are none (the spans do not meet, or touch at one position).
   */
  public double distanceTo(Region other) {
    double min = Double.MAX_VALUE;
    double[] cuts = cuts(other);
    for (int i = 1; i < cuts.length; i++) {
      double m = (cuts[i - 1] + cuts[i]) / 2;
      double[] s = at(m);
      double[] t = other.at(m);
      if (s != null && t != null) {
        min = Math.min(min, t[2] - s[2]);
      }
    }
    return min;
  }

  private void widen(double from, double to, double value, boolean least) {
    if (!(from < to)) {
      return;
    }
    List out = new ArrayList();
    double pos = from; // [from, pos] is covered
    for (Iterator i = segs.iterator(); i.hasNext();) {
      double[] s = (double[]) i.next();
      double a = s[0];
      double b = s[1];
      double w = least ? Math.min(s[2], value) : Math.max(s[2], value);
      piece(out, pos, Math.min(a, to), value);
      if (a == b) {
        out.add(new double[] {a, b, a < from || a > to ? s[2] : w});
      } else {
        piece(out, a, Math.min(b, from), s[2]);
        piece(out, Math.max(a, from), Math.min(b, to), w);
        piece(out, Math.max(a, to), b, s[2]);
      }
      pos = Math.max(pos, b);
    }
    piece(out, pos, to, value);
    segs = out;
  }

  private static void piece(List out, double from, double to, double value) {
    if (from < to) {
      out.add(new double[] {from, to, value});
    }
  }

  /** All segment ends of this region and other, in order and once each. */
  private double[] cuts(Region other) {
    // + 0.0 turns -0.0 into 0.0, which the set would keep apart
    TreeSet set = new TreeSet();
    List all = new ArrayList(segs);
    all.addAll(other.segs);
    for (Iterator i = all.iterator(); i.hasNext();) {
      double[] s = (double[]) i.next();
      set.add(new Double(s[0] + 0.0));
      set.add(new Double(s[1] + 0.0));
    }
    double[] cuts = new double[set.size()];
    int n = 0;
    for (Iterator i = set.iterator(); i.hasNext();) {
      cuts[n++] = ((Double) i.next()).doubleValue();
    }
    return cuts;
  }

  /** The segment that holds position m inside it, or null. */
  private double[] at(double m) {
    for (Iterator i = segs.iterator(); i.hasNext();) {
      double[] s = (double[]) i.next();
      if (s[0] < m && m < s[1]) {
        return s;
      }
    }
    return null;
  }
}
