package app.graphml.io;

import app.graphml.input.ElementHandler;
import app.graphml.input.HandlerQuery;
import app.graphml.input.InputHandlerFactory;
import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads an edge realizer element through the first serializer factory of the handler that has a
 * serializer for its name, into the realizer of the edge being read.
 */
class EdgeSerializer implements InputHandlerFactory, ElementHandler {
  private final TableGraphMLHandler handler;

  EdgeSerializer(TableGraphMLHandler handler) {
    this.handler = handler;
  }

  public void installHandler(HandlerQuery query) {
    if (!query.hasHandler() && serializer(query.getElement()) != null) {
      query.setHandler(this);
    }
  }

  public Object parse(Element element, ReadContext context) {
    Serializer s = serializer(element);
    Realizer r = ViewInputHandler.realizer(context, context.getCurrent());
    r.type = s.getName();
    s.read(r, element, context);
    return r;
  }

  private Serializer serializer(Element element) {
    return RealizerSerializer.find(TableGraphMLHandler.getSerializerFactories(handler),
        element.getLocalName());
  }
}
