package a.f;

import a.d.B;
import a.d.C;
import a.k.g;
import app.layout.Graph;

/**
 * A layout graph under its short name.
 */
public class bp extends Graph {
  /** The box of a node. */
  public b0 c_3(C v) {
    return box(v);
  }

  /** The source end point of an edge. */
  public g i_4(B e) {
    return sourcePoint(e);
  }

  /** The target end point of an edge. */
  public g c(B e) {
    return targetPoint(e);
  }

  /** The y coordinate of a node. */
  public double e_3(C v) {
    return box(v).d();
  }

  /** The height of a node. */
  public double j_3(C v) {
    return box(v).a();
  }
}
