package app.graphml.input;

import app.graph.GraphModel;
import app.graphml.DocumentContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What the readers of one document share: the graph, the document, the lookups and properties,
 * the handler factories, the data handler of each key, the ids read so far and the data items
 * kept for after the document.
 */
public class ReadContext extends DocumentContext {
  final List factories = new ArrayList();
  private final Map keys = new HashMap();
  private final Map ids = new HashMap();
  private final Element root;
  private List deferred = new ArrayList();

  /** Matches each key of the document to the data handler of the same name. */
  ReadContext(GraphModel graph, Document document, List dataHandlers) {
    super(graph);
    root = document.getDocumentElement();
    for (Iterator k = children(root, "key").iterator(); k.hasNext();) {
      Element key = (Element) k.next();
      for (Iterator h = dataHandlers.iterator(); h.hasNext();) {
        InputDataHandler handler = (InputDataHandler) h.next();
        if (handler.getName().equals(key.getAttribute("attr.name"))) {
          keys.put(key.getAttribute("id"), handler);
        }
      }
    }
  }

  public Element getRoot() {
    return root;
  }

  /**
   * Reads an element through the handler that the first factory to set one gives.
   * @return the value, or null if there is no element or no factory sets a handler
   */
  public Object readValue(Node element) {
    if (element == null) {
      return null;
    }
    HandlerQuery query = new HandlerQuery((Element) element);
    for (Iterator i = factories.iterator(); i.hasNext() && !query.hasHandler();) {
      ((InputHandlerFactory) i.next()).installHandler(query);
    }
    return query.hasHandler() ? query.getHandler().parse(query.getElement(), this) : null;
  }

  /** Hands each data element of an element to the data handler of its key. */
  public void readData(Object owner, Element element) {
    Object outer = current;
    current = owner;
    for (Iterator i = children(element, "data").iterator(); i.hasNext();) {
      Element data = (Element) i.next();
      InputDataHandler handler = (InputDataHandler) keys.get(data.getAttribute("key"));
      if (handler != null) {
        handler.read(owner, data, this);
      }
    }
    current = outer;
  }

  public void putId(String id, Object element) {
    ids.put(id, element);
  }

  /** The element read under an id; an unknown id is an error. */
  public Object resolve(String id) {
    Object element = ids.get(id);
    if (element == null) {
      throw new IllegalArgumentException("Unknown id " + id);
    }
    return element;
  }

  /**
   * Keeps a data item to be read again once the document has been read.
   * @return false once the kept items have been taken, so that the item is read now
   */
  public boolean defer(InputDataHandler handler, Object owner, Element data) {
    if (deferred != null) {
      deferred.add(new Object[] {handler, owner, data});
    }
    return deferred != null;
  }

  /** The kept data items, each {handler, owner, data}; later items are read at once. */
  public List takeDeferred() {
    List result = deferred;
    deferred = null;
    return result;
  }

  /** The child elements of the given name, or all of them for null. */
  public static List children(Node parent, String name) {
    List result = new ArrayList();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
        result.add(n);
      }
    }
    return result;
  }

  /** The first child element, or null. */
  public static Element first(Node parent) {
    List all = children(parent, null);
    return all.isEmpty() ? null : (Element) all.get(0);
  }
}
