package app.layout;

/**
 * Keys of data maps that a layout graph carries.
 */
public class LayoutKeys {
  /** Maps each vertex to the original element it stands for. */
  public static final Object ORIGINAL = "app.layout.LayoutKeys.ORIGINAL";
}
