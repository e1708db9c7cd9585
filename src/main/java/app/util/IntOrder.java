/*
 * Compares ints by their order, without subtracting, so large values cannot overflow; also sorts
 * arrays with a comparator.
 */
package app.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Integer comparison and array sorting.
 */
public class IntOrder {
  public static int compare(int a, int b) {
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  public static void sort(Object[] items, Comparator c) {
    Arrays.sort(items, c);
  }
}
