package a.d;

import app.base.Vertex;
import app.graph.GraphModel;

/**
 * A vertex under its short name.
 */
public class C extends Vertex {
  public C(GraphModel graph) {
    super(graph);
  }

  /** The out-edges. */
  public d m() {
    return new d(edges(true));
  }

  /** The in-edges. */
  public d h() {
    return new d(edges(false));
  }
}
