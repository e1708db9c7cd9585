package app.graphml.output;

/**
 * Decides which values are written as data.
 */
public interface OutputPolicy {
  boolean writes(Object value);
}
