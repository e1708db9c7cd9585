/*
 * Adds typed setters that box an int or a boolean before storing it for an edge.
 */
package app.base;

/**
 * Data stored per edge.
 */
public class EdgeMap extends DataMap {
  public void set(Edge e, int value) {
    set(e, new Integer(value));
  }

  public void set(Edge e, boolean value) {
    set(e, Boolean.valueOf(value));
  }
}
