package app.layout;

import app.base.Edge;
import app.base.EdgeMap;
import app.base.Vertex;
import app.graph.GraphModel;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph with the layout's data: a box per vertex, an end point at each end of an edge, edge
 * orders under a key, and the spacing between elements.
 */
public class Graph extends GraphModel {
  private static final Point2D CENTER = new Point2D.Double(0, 0);

  private final Map boxes = new HashMap();
  private final Map sourcePoints = new HashMap();
  private final Map targetPoints = new HashMap();
  private final Map orders = new HashMap();
  private final double spacing = 10;

  /** The box of a vertex; a vertex that has none sits at the origin with size 0. */
  public Rectangle2D box(Vertex v) {
    Rectangle2D box = (Rectangle2D) boxes.get(v);
    return box == null ? new Rectangle2D.Double(0, 0, 0, 0) : box;
  }

  public void setLocation(Vertex v, double x, double y) {
    Rectangle2D box = box(v);
    boxes.put(v, new Rectangle2D.Double(x, y, box.getWidth(), box.getHeight()));
  }

  public void setSize(Vertex v, double width, double height) {
    Rectangle2D box = box(v);
    boxes.put(v, new Rectangle2D.Double(box.getX(), box.getY(), width, height));
  }

  public Point2D sourcePoint(Edge e) {
    Point2D p = (Point2D) sourcePoints.get(e);
    return p == null ? CENTER : p;
  }

  public Point2D targetPoint(Edge e) {
    Point2D p = (Point2D) targetPoints.get(e);
    return p == null ? CENTER : p;
  }

  public void setSourcePoint(Edge e, Point2D p) {
    sourcePoints.put(e, p);
  }

  public void setTargetPoint(Edge e, Point2D p) {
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
