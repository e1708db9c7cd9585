package app.layout;

/**
 * Keys of the edge orders that {@link Graph#order(Object)} keeps.
 */
public class Keys {
  /** The order of the edges at their source. */
  public static final Object SOURCE_ORDER = "app.layout.Keys.SOURCE_ORDER";
  /** The order of the edges at their target. */
  public static final Object TARGET_ORDER = "app.layout.Keys.TARGET_ORDER";
}
