package app.graphml.io;

import org.w3c.dom.Element;

/**
 * Tells a node realizer's type by the name of its element.
 */
class DefaultNodeTypeSerializer implements NodeTypeSerializer {
  DefaultNodeTypeSerializer(TableGraphMLHandler handler) {
  }

  public String getType(Element element) {
    return element.getLocalName();
  }
}
