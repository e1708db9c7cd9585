/*
 * Filters XML elements while searching for a column or row node label model. The first match is
 * written into slot 0 of the outer parser's name and node arrays, and the search stops there.
 */
package app.graphml.io;

import org.w3c.dom.Node;

/**
 * Stops at the first column or row node label model element and records
 * its name and node in the outer parser.
 */
class NodeLabelModelFilter implements NodeFilter {
  private final LabelModelParser outer;


  NodeLabelModelFilter(final LabelModelParser outer) {
    super();
    this.outer = outer;
  }

  public boolean accept(final Node xmlElement) {
    final String localName = xmlElement.getLocalName();
    // Comparing from the constant side keeps this false, not an error, when getLocalName returns
    // null, as it does for DOM nodes without namespace support.
    if ("ColumnNodeLabelModel".equals(localName) || "RowNodeLabelModel".equals(localName)) {
      LabelModelParser.getModelNames(outer)[0] = localName;
      LabelModelParser.getModelNodes(outer)[0] = xmlElement;
      // Returning false stops at the match; every other element returns true.
      return false;
    } else {
      return true;
    }
  }
}
