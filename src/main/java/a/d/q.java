package a.d;

import app.base.VertexMap;

/**
 * A vertex map under its short name.
 */
public class q extends VertexMap {
  public void a(C v, boolean value) {
    set(v, Boolean.valueOf(value));
  }

  /** The int stored for a node. */
  public int e(C v) { return getInt(v); }
}
