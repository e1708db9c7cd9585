package app.layout.hierarchic.incremental;

import app.base.Cursor;
import app.base.Vertex;
import app.layout.Graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the tree parent of each vertex of a graph (the source of its one in-edge) and tells
 * whether the graph is a forest: no vertex with more than one in-edge and no cycle.
 */
class TreeBuilder {
  private final Graph graph;
  private Map parents;
  private boolean tree;

  TreeBuilder(Graph graph) {
    this.graph = graph;
  }

  /** Records the parent of every vertex; a root has none. */
  void prepare() {
    parents = new HashMap();
    tree = true;
    for (Cursor c = graph.vertices(); c.valid(); c.next()) {
      Vertex v = c.current();
      int in = v.edges(false).size();
      if (in > 1) {
        tree = false;
      } else if (in == 1) {
        parents.put(v, v.firstInEdge().source());
      }
    }
    // a vertex whose parents lead back to it lies on a cycle
    for (Cursor c = graph.vertices(); tree && c.valid(); c.next()) {
      Vertex v = c.current();
      int steps = 0;
      for (Vertex p = parent(v); p != null && tree; p = parent(p)) {
        tree = p != v && ++steps <= parents.size();
      }
    }
  }

  /** Whether the prepared graph is a forest. */
  boolean isTree() {
    return parents != null && tree;
  }

  /** The recorded parent of a vertex, or null for a root or when nothing is recorded. */
  Vertex parent(Vertex v) {
    return parents == null ? null : (Vertex) parents.get(v);
  }

  /** Drops what prepare recorded. */
  void restore() {
    parents = null;
    tree = false;
  }
}
