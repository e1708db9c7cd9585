package app.table;

import app.base.Edge;
import app.base.Vertex;

/**
 * A graph whose structure a reader may change.
 */
public interface EditableGraph extends GraphBase {
  Vertex createVertex();

  Edge createEdge(Vertex source, Vertex target);
}
