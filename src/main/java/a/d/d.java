package a.d;

import app.base.EdgeCursor;

import java.util.Collection;

/**
 * An edge cursor under its short name.
 */
public class d extends EdgeCursor {
  public d(Collection edges) {
    super(edges);
  }

  /** Whether the cursor is on an edge. */
  public boolean a_4() {
    return valid();
  }

  /** Moves on. */
  public void f() {
    next();
  }

  /** The current edge. */
  public B b_4() {
    return (B) current();
  }
}
