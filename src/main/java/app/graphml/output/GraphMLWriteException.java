package app.graphml.output;

/**
 * Raised when a value or realizer cannot be written.
 */
public class GraphMLWriteException extends RuntimeException {
  public GraphMLWriteException(String message) {
    super(message);
  }
}
