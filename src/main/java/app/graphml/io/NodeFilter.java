package app.graphml.io;

import org.w3c.dom.Node;

/**
 * Tells a walk over elements whether to go on.
 */
interface NodeFilter {
  /** False stops the walk. */
  boolean accept(Node node);
}
