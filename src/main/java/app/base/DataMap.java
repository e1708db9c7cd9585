package app.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Data stored per key (a vertex, an edge, a graph or any object).
 */
public class DataMap {
  protected final Map values = new HashMap();

  /** A map whose value is the given object for any key. */
  public static DataMap constant(final Object value) {
    return new DataMap() {
      public Object get(Object key) {
        return value;
      }
    };
  }

  public Object get(Object key) {
    return values.get(key);
  }

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public boolean getBool(Object key) {
    return Boolean.TRUE.equals(get(key));
  }

  public int getInt(Object key) {
    Object value = get(key);
    return value == null ? 0 : ((Number) value).intValue();
  }

  /** Drops all values; called when the graph releases this map. */
  public void clear() {
    values.clear();
  }
}
