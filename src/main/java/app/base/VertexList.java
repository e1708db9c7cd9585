package app.base;

import a.d.f;

import java.util.ArrayList;
import java.util.List;

/**
 * A linked list of vertices.
 */
public class VertexList extends f {
  public void add(Vertex v) {
    a(v);
  }

  public Cell firstCell() {
    return i();
  }

  public Cursor cursor() {
    List all = new ArrayList();
    for (Cell c = firstCell(); c != null; c = c.succ()) {
      all.add(c.value());
    }
    return new Cursor(all);
  }
}
