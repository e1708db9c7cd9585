/*
 * Narrows the snapshot cursor so that each current item comes back as an edge.
 */
package app.base;

import java.util.Collection;

/**
 * A cursor over edges.
 */
public class EdgeCursor extends ObjectCursor {
  public EdgeCursor(Collection edges) {
    super(edges);
  }

  public Edge current() {
    return (Edge) super.current();
  }
}
