package app.graphml.output;

/**
 * Writes the values it takes.
 */
public interface OutputHandlerFactory {
  /** Writes the value if this factory takes it; false leaves it to the next one. */
  boolean write(Object value, WriteContext context);
}
