package app.graphml.io;

import app.graphml.output.OutputPolicy;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * Writes every value but null and empty ones (an empty string, collection or array), which would
 * read back as no value.
 */
class DefaultOutputPolicy implements OutputPolicy {
  public boolean writes(Object value) {
    return value != null && !"".equals(value)
        && !(value instanceof Collection && ((Collection) value).isEmpty())
        && !(value.getClass().isArray() && Array.getLength(value) == 0);
  }
}
