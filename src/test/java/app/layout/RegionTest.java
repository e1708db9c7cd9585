/*
 * Tests Region, a span of positions with a value over each stretch. It covers widening in max or
 * min form, shifting the span and the values, plain and mirrored copies, and distanceTo.
 * distanceTo gives the least difference between the other region's values and this one's where
 * both have a value, and Double.MAX_VALUE where no position is shared.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegionTest {
  @Test
  public void widenShiftAndCopy() {
    // Span [0,10] with value 5.
    Region r = new Region(0, 10, 5);
    r.widenMax(0, 4, 8); // max form: [0,4] 8, [4,10] 5
    r.widenMin(0, 2, 1); // min form: [0,2] 1, [2,4] 8, [4,10] 5
    r.widenMin(20, 30, 3); // no value before: [20,30] 3, a gap at [10,20]
    assertEquals(0, r.start(), 0);
    assertEquals(30, r.end(), 0);
    assertEquals(8, r.maxValue(), 0);
    assertEquals(1, r.minValue(), 0);
    // The span moves from [0,30] to [5,35]; the values drop by 1, so the minimum goes from 1 to 0
    // and the maximum from 8 to 7.
    r.shiftSpan(5.0);
    r.shiftValues(-1.0);
    assertEquals(35, r.end(), 0);
    assertEquals(0, r.minValue(), 0);
    r.copy(false, false).shiftValues(100.0); // the copy is apart
    assertEquals(7, r.maxValue(), 0);
    // Mirroring span and values turns [5,35] into [-35,-5] and the maximum 7 into the minimum -7.
    Region m = r.copy(true, true);
    assertEquals(-35, m.start(), 0);
    assertEquals(-5, m.end(), 0);
    assertEquals(-7, m.minValue(), 0);
    // Zero-width region at 4: widening over [0,2] leaves its end at 4, and widening over [0,8]
    // with value 1 keeps the maximum at 7.
    Region p = new Region(4, 4, 7); // no height
    p.widenMax(0, 2, 1);
    assertEquals(4, p.end(), 0);
    p.widenMax(0, 8, 1);
    assertEquals(7, p.maxValue(), 0);
  }

  @Test
  public void leastDistance() {
    Region left = new Region(0, 10, 20);
    left.widenMax(4, 6, 30);
    // The spans share [5,10]; the least difference is on [5,6], where 40 - 30 = 10.
    assertEquals(10, left.distanceTo(new Region(5, 15, 40)), 0);
    assertEquals(Double.MAX_VALUE, left.distanceTo(new Region(10, 20, 0)), 0);
    // Values exist on [0,2] and [8,12], with a gap between them; a region inside the gap shares no
    // position, while one reaching to 9 shares [8,9], giving 5 - 0 = 5.
    Region gap = new Region(0, 2, 0);
    gap.widenMin(8, 12, 0);
    assertEquals(Double.MAX_VALUE, gap.distanceTo(new Region(3, 7, 50)), 0);
    assertEquals(5, gap.distanceTo(new Region(3, 9, 5)), 0);
  }
}
