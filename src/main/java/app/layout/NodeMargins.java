/*
 * Holds a node's four margins as final doubles that the constructor sets once, so an instance
 * cannot change afterwards.
 */
package app.layout;

/**
 * Margins around a node.
 */
public class NodeMargins {
  /** No margins. */
  public static final NodeMargins NONE = new NodeMargins(0, 0, 0, 0);

  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  /**
   * Arguments go in the order top, left, bottom, right, the same order as the fields.
   */
  public NodeMargins(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}
