package app.graphml;

/**
 * Told when a document starts and when it ends; the context is the read or write context.
 */
public interface DocumentListener {
  void documentStarted(Object context);

  void documentEnded(Object context);
}
