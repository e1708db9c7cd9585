package app.graphml.io;

import org.w3c.dom.Element;

/**
 * Tells the realizer type of a node realizer element.
 */
interface NodeTypeSerializer {
  String getType(Element element);
}
