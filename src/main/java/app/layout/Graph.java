package app.layout;

import a.f.b0;
import a.k.g;
import app.base.EdgeMap;
import app.base.Edge;
import app.base.Vertex;
import app.graph.GraphModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph with the layout's data: a box per vertex, an end point at each end of an edge, edge
 * orders under a key, and the spacing between elements.
 */
public class Graph extends GraphModel {
  private static final g CENTER = new g(0, 0);

  private final Map boxes = new HashMap();
  private final Map sourcePoints = new HashMap();
  private final Map targetPoints = new HashMap();
  private final Map orders = new HashMap();
  private final double spacing = 10;

  /** The box of a vertex; a vertex that has none sits at the origin with size 0. */
  public b0 box(Vertex v) {
    b0 box = (b0) boxes.get(v);
    return box == null ? new b0(0, 0, 0, 0) : box;
  }

  public void setLocation(Vertex v, double x, double y) {
    b0 box = box(v);
    boxes.put(v, new b0(x, y, box.c(), box.a()));
  }

  public void setSize(Vertex v, double width, double height) {
    b0 box = box(v);
    boxes.put(v, new b0(box.b(), box.d(), width, height));
  }

  public g sourcePoint(Edge e) {
    g p = (g) sourcePoints.get(e);
    return p == null ? CENTER : p;
  }

  public g targetPoint(Edge e) {
    g p = (g) targetPoints.get(e);
    return p == null ? CENTER : p;
  }

  public void setSourcePoint(Edge e, g p) {
    sourcePoints.put(e, p);
  }

  public void setTargetPoint(Edge e, g p) {
    targetPoints.put(e, p);
  }

  /** The order of the edges kept under the given key, made empty on first use. */
  public EdgeMap order(Object key) {
    EdgeMap order = (EdgeMap) orders.get(key);
    if (order == null) {
      order = newEdgeMap();
      orders.put(key, order);
    }
    return order;
  }

  public double spacing() {
    return spacing;
  }
}
