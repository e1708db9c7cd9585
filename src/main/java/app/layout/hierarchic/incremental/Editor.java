package app.layout.hierarchic.incremental;

import app.base.Edge;
import app.base.Vertex;
import app.layout.Direction;
import app.layout.Graph;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Changes a layered graph on behalf of an ordering pass: adds the two edges that route an edge
 * through a routing vertex, and changes the sides of edges.
 */
public class Editor {
  private final Graph graph;
  private final VertexAttributes attrs;
  /** Each routed edge whose first part is added and waits for its second. */
  private final Map pending = new HashMap();

  public Editor(Graph graph, VertexAttributes attrs) {
    this.graph = graph;
    this.attrs = attrs;
  }

  /** Adds the part a->b of orig that comes first in its chain. */
  void link(Vertex a, Vertex b, Edge orig, boolean atA, boolean atB) {
    chain(orig, add(a, b, orig, atA), true);
  }

  /** Adds the part a->b of orig that comes second in its chain. */
  void attach(Vertex a, Vertex b, Edge orig, boolean atA, boolean atB) {
    chain(orig, add(a, b, orig, atA), false);
  }

  /** Keeps the first part made for orig until the second comes, then chains the two. */
  private void chain(Edge orig, Edge e, boolean first) {
    Edge other = (Edge) pending.remove(orig);
    if (other == null)
      pending.put(orig, e);
    else if (first)
      e.setNext(other);
    else
      other.setNext(e);
  }

  /** Gives the edge the side at its source (atSource) or at its target. */
  void adjust(Edge e, boolean atSource, Direction side) {
    SideInfo s = attrs.info(e);
    attrs.set(e, new VertexAttributes.Sides(s.isFlipped(), atSource ? side : s.start(), atSource ? s.end() : side));
  }

  /**
   * Adds the edge a->b. Its real end (a when atA, else b) takes orig's side at that vertex; its
   * other end, the routing vertex, takes orig's end point at that vertex.
   */
  private Edge add(Vertex a, Vertex b, Edge orig, boolean atA) {
    Edge e = graph.createEdge(a, b);
    boolean atSource = (atA ? a : b) == orig.source();
    SideInfo s = attrs.info(orig);
    Direction side = atSource ? s.start() : s.end();
    Point2D point = atSource ? graph.sourcePoint(orig) : graph.targetPoint(orig);
    attrs.set(e, new VertexAttributes.Sides(false, atA ? side : null, atA ? null : side));
    if (atA)
      graph.setTargetPoint(e, point);
    else
      graph.setSourcePoint(e, point);
    return e;
  }
}
