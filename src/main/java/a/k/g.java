package a.k;

/**
 * The end point of an edge, as an offset from the center of its node: {@link #value} is the x
 * offset.
 */
public class g {
  public final double value;
  private final double y;

  public g(double x, double y) {
    this.value = x;
    this.y = y;
  }

  /** The y offset. */
  public double a() {
    return y;
  }

  /** The x offset. */
  public double b() {
    return value;
  }
}
