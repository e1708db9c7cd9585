package a.k;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegionTest {
  @Test
  public void widenShiftAndCopy() {
    l r = new l(0, 10, 5);
    r.a(0, 4, 8); // max form: [0,4] 8, [4,10] 5
    r.b(0, 2, 1); // min form: [0,2] 1, [2,4] 8, [4,10] 5
    r.b(20, 30, 3); // no value before: [20,30] 3, a gap at [10,20]
    assertEquals(0, r.d(), 0);
    assertEquals(30, r.e(), 0);
    assertEquals(8, r.b(), 0);
    assertEquals(1, r.f(), 0);
    r.b(5.0);
    r.a(-1.0);
    assertEquals(35, r.e(), 0);
    assertEquals(0, r.f(), 0);
    r.a(false, false).a(100.0); // the copy is apart
    assertEquals(7, r.b(), 0);
    l m = r.a(true, true);
    assertEquals(-35, m.d(), 0);
    assertEquals(-5, m.e(), 0);
    assertEquals(-7, m.f(), 0);
    l p = new l(4, 4, 7); // no height
    p.a(0, 2, 1);
    assertEquals(4, p.e(), 0);
    p.a(0, 8, 1);
    assertEquals(7, p.b(), 0);
  }

  @Test
  public void leastDistance() {
    l left = new l(0, 10, 20);
    left.a(4, 6, 30);
    assertEquals(10, left.b(new l(5, 15, 40)), 0);
    assertEquals(Double.MAX_VALUE, left.b(new l(10, 20, 0)), 0);
    l gap = new l(0, 2, 0);
    gap.b(8, 12, 0);
    assertEquals(Double.MAX_VALUE, gap.b(new l(3, 7, 50)), 0);
    assertEquals(5, gap.b(new l(3, 9, 5)), 0);
  }
}
