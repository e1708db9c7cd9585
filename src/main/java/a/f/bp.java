package a.f;

import a.k.g;
import app.base.Edge;
import app.base.Vertex;
import app.layout.Graph;

/**
 * A layout graph under its short name.
 */
public class bp extends Graph {
  /** The box of a node. */
  public b0 c_3(Vertex v) {
    return box(v);
  }

  /** The source end point of an edge. */
  public g i_4(Edge e) {
    return sourcePoint(e);
  }

  /** The target end point of an edge. */
  public g c(Edge e) {
    return targetPoint(e);
  }

  /** The y coordinate of a node. */
  public double e_3(Vertex v) {
    return box(v).d();
  }

  /** The height of a node. */
  public double j_3(Vertex v) {
    return box(v).a();
  }
}
