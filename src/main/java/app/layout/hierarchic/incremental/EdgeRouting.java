package app.layout.hierarchic.incremental;

import app.base.Edge;
import app.base.Vertex;
import app.base.VertexList;

import java.util.HashMap;
import java.util.Map;

/**
 * The routing vertices that an ordering pass adds, in the order they were added, each with the
 * edge it stands for.
 */
class EdgeRouting {
  private final VertexList order = new VertexList();
  private final Map edges = new HashMap();

  void put(Vertex v, Edge e) {
    order.add(v);
    edges.put(v, e);
  }

  Edge edgeOf(Vertex v) {
    return (Edge) edges.get(v);
  }

  /** The routing vertices in the order they were added. */
  VertexList order() {
    return order;
  }
}
