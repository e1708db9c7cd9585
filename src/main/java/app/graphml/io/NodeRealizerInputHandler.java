package app.graphml.io;

import app.graphml.input.ReadContext;
import app.table.Realizer;

import org.w3c.dom.Element;

/**
 * Reads the realizer of a node through the first of the handler's serializers for the type that
 * the node type serializer tells.
 */
class NodeRealizerInputHandler extends ViewInputHandler {
  private final TableGraphMLHandler handler;

  NodeRealizerInputHandler(TableGraphMLHandler handler) {
    super("noderealizer");
    this.handler = handler;
  }

  void read(Realizer r, Object owner, Element data, ReadContext context) {
    Element element = ReadContext.first(data);
    String type = ((NodeTypeSerializer) context.lookup(NodeTypeSerializer.class)).getType(element);
    Serializer s = RealizerSerializer.find(TableGraphMLHandler.getSerializers(handler), type);
    if (s == null) {
      RealizerSerializer.unknown(context, element);
    } else {
      r.type = type;
      s.read(r, element, context);
    }
  }
}
