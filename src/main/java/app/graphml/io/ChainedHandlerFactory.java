/*
 * Offers three input handlers in turn for each element. The first one that accepts the element is
 * installed, and only if no handler has been set for it yet.
 */
package app.graphml.io;

import app.graphml.input.HandlerQuery;
import app.graphml.input.InputHandlerFactory;

/**
 * Offers its handlers in turn; the first one that accepts the element is set,
 * unless a handler was already set.
 */
class ChainedHandlerFactory implements InputHandlerFactory {
  private final TableGraphMLHandler handler;

  ChainedHandlerFactory(final TableGraphMLHandler handler) {
    super();
    this.handler = handler;
  }

  /**
   * New handler instances are made on every call, so no state carries over between elements.
   */
  public void installHandler(final HandlerQuery context) {
    final DefaultElementHandler handler = new DefaultElementHandler();
    // The hasHandler check comes first, so a handler set earlier, by this factory or another,
    // blocks all three; for example, if DefaultElementHandler accepts, the data reference and
    // table handlers are never asked.
    if(!context.hasHandler() && handler.accepts(context.getElement())) {
      context.setHandler(handler);
    }

    final DataReferenceHandler dataRefHandler = new DataReferenceHandler();
    if(!context.hasHandler() && dataRefHandler.accepts(context.getElement())) {
      context.setHandler(dataRefHandler);
    }

    final TableElementHandler tableHandler = new TableElementHandler();
    if(!context.hasHandler() && tableHandler.accepts(context.getElement())) {
      context.setHandler(tableHandler);
    }
  }
}
