package a.f;

/**
 * A node box: its position and size.
 */
public class b0 {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public b0(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /** The height. */
  public double a() {
    return height;
  }

  /** The x coordinate. */
  public double b() {
    return x;
  }

  /** The width. */
  public double c() {
    return width;
  }

  /** The y coordinate. */
  public double d() {
    return y;
  }
}
