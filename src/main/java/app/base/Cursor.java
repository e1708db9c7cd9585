/*
 * Narrows the snapshot cursor so that each current item comes back as a vertex.
 */
package app.base;

import java.util.Collection;

/**
 * A cursor over vertices.
 */
public class Cursor extends ObjectCursor {
  public Cursor(Collection vertices) {
    super(vertices);
  }

  public Vertex current() {
    return (Vertex) super.current();
  }
}
