package app.graphml.input;

import org.w3c.dom.Element;

/**
 * Turns an element into a value.
 */
public interface ElementHandler {
  Object parse(Element element, ReadContext context);
}
