package app.graphml.io;

import app.graphml.input.ElementHandler;
import app.graphml.input.HandlerQuery;
import app.graphml.input.InputHandlerFactory;

/**
 * A value writer that also reads its elements back: it sets itself as the handler of an element
 * of its name that has none yet.
 */
abstract class ValueSerializer extends ValueWriter implements InputHandlerFactory, ElementHandler {
  ValueSerializer(String name, Class type) {
    super(name, type);
  }

  public void installHandler(HandlerQuery query) {
    if (!query.hasHandler() && name.equals(query.getElement().getLocalName())) {
      query.setHandler(this);
    }
  }
}
