package app.graphml.io;

import app.graphml.SharedResources;
import app.graphml.input.ElementHandler;
import app.graphml.input.ReadContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a reference to a shared resource as the resource. An unknown reference is an error,
 * unless resource errors are to be ignored: then it reads as null.
 */
class DataReferenceHandler implements ElementHandler {
  boolean accepts(Node element) {
    return "Resource".equals(element.getLocalName());
  }

  public Object parse(Element element, ReadContext context) {
    String ref = element.getAttribute("ref");
    Object value = ((SharedResources) context.lookup(SharedResources.class)).get(ref);
    if (value == null
        && !context.isSet("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS")) {
      throw new IllegalArgumentException("Unknown resource " + ref);
    }
    return value;
  }
}
