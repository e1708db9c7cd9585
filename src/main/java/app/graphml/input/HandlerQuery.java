package app.graphml.input;

import org.w3c.dom.Element;

/**
 * Asks the input handler factories for a handler of one element.
 */
public class HandlerQuery {
  private final Element element;
  private ElementHandler handler;

  public HandlerQuery(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return element;
  }

  public boolean hasHandler() {
    return handler != null;
  }

  public ElementHandler getHandler() {
    return handler;
  }

  public void setHandler(ElementHandler handler) {
    this.handler = handler;
  }
}
