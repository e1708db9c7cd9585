/*
 * Sorts paths by the degree of their end vertex through IntOrder.compare. The private constructor
 * means only this class can create it.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.util.IntOrder;

/**
 * Compares two paths based on the degree of their end.
 */
class DegreeComparator implements Comparator {
  private DegreeComparator() {
  }
  
  public int compare(Object o1, Object o2) {
    Path c1 = (Path) o1;
    Path c2 = (Path) o2;

    return IntOrder.compare(c1.end().degree(), c2.end().degree());
  }
}
