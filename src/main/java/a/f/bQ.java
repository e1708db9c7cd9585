package a.f;

/**
 * Margins around a node: top {@link #d}, bottom {@link #f}, left {@link #c}, right {@link #b}.
 */
public class bQ {
  /** No margins. */
  public static final bQ e = new bQ(0, 0, 0, 0);

  public final double d;
  public final double c;
  public final double f;
  public final double b;

  public bQ(double top, double left, double bottom, double right) {
    this.d = top;
    this.c = left;
    this.f = bottom;
    this.b = right;
  }
}
