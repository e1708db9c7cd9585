package a.c;

import app.base.DataMap;

/**
 * Data maps that answer one object for every key.
 */
public class a2 {
  /** A map whose value is the given object for any key. */
  public static DataMap a(final Object value) {
    return new DataMap() {
      public Object get(Object key) {
        return value;
      }
    };
  }
}
