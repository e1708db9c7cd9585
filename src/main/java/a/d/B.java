package a.d;

import app.base.Edge;
import app.base.Vertex;

/**
 * An edge under its short name.
 */
public class B extends Edge {
  public B(Vertex source, Vertex target) {
    super(source, target);
  }

  /** The id. */
  public int h() {
    return id();
  }

  /** The source. */
  public C c_3() {
    return (C) source();
  }
}
