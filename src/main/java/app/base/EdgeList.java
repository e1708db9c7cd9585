/*
 * An array list of edges whose cursor walks a copy of the list taken when the cursor is made.
 */
package app.base;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList {
  public EdgeList() {
  }

  public EdgeList(Collection edges) {
    super(edges);
  }

  public EdgeCursor cursor() {
    return new EdgeCursor(this);
  }
}
