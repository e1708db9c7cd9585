package app.graphml.input;

/**
 * Sets a handler for the elements it can read.
 */
public interface InputHandlerFactory {
  void installHandler(HandlerQuery query);
}
