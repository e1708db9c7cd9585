package app.graphml.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the document element by element: {@link #start} opens an element inside the current one,
 * {@link #end} closes it.
 */
public class OutputWriter {
  static final String NS = "http://graphml.graphdrawing.org/xmlns";

  private final Document document;
  private Node node;

  OutputWriter(Document document) {
    this.document = document;
    node = document;
  }

  public OutputWriter start(String name) {
    node = node.appendChild(document.createElementNS(NS, name));
    return this;
  }

  public OutputWriter attr(String name, Object value) {
    return attr(null, name, value);
  }

  public OutputWriter attr(String namespace, String name, Object value) {
    ((Element) node).setAttributeNS(namespace, name, String.valueOf(value));
    return this;
  }

  public OutputWriter text(String text) {
    node.appendChild(document.createTextNode(text));
    return this;
  }

  public OutputWriter end() {
    node = node.getParentNode();
    return this;
  }

  /** Closes the current element and drops it if nothing was written into it. */
  public void endOrDrop() {
    Node done = node;
    end();
    if (!done.hasChildNodes()) {
      node.removeChild(done);
    }
  }
}
