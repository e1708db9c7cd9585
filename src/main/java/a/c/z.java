package a.c;

import app.util.IntOrder;

/**
 * Integer comparison under its short name.
 */
public class z {
  public static int a(int a, int b) {
    return IntOrder.compare(a, b);
  }
}
