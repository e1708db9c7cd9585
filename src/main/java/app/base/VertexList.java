/*
 * Appends vertices to the linked cell list and hands out vertex cursors over them.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A linked list of vertices.
 */
public class VertexList extends CellList {
  public void add(Vertex v) {
    append(v);
  }

  public Cursor cursor() {
    // Gathers values from the first cell to the last, so the cursor keeps creation order and does
    // not see later appends.
    List all = new ArrayList();
    for (Cell c = firstCell(); c != null; c = c.succ()) {
      all.add(c.value());
    }
    return new Cursor(all);
  }
}
