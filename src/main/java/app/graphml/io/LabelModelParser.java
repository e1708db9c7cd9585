package app.graphml.io;

import app.graphml.input.ReadContext;

import org.w3c.dom.Node;

import java.util.Iterator;

/**
 * Finds the column or row node label model in a label element: it walks the elements below it,
 * depth first, until a {@link NodeLabelModelFilter} stops at one and records it here.
 */
class LabelModelParser {
  private final String[] names = new String[1];
  private final Node[] nodes = new Node[1];
  private final Node root;

  LabelModelParser(Node root) {
    this.root = root;
  }

  static String[] getModelNames(LabelModelParser parser) {
    return parser.names;
  }

  static Node[] getModelNodes(LabelModelParser parser) {
    return parser.nodes;
  }

  /** The model's element, or null if there is none. */
  Node parse() {
    walk(root, new NodeLabelModelFilter(this));
    return nodes[0];
  }

  private static boolean walk(Node parent, NodeFilter filter) {
    for (Iterator i = ReadContext.children(parent, null).iterator(); i.hasNext();) {
      Node n = (Node) i.next();
      if (!filter.accept(n) || !walk(n, filter)) {
        return false;
      }
    }
    return true;
  }
}
