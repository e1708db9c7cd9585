package app.table;

import app.base.Vertex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * The view of a node or an edge. The type names the realizer serializer that writes it; extra is
 * what that kind of realizer carries besides (an image, a configuration name).
 */
public class Realizer {
  public String type;
  /** The node's bounds (a rectangle, ellipse or round rectangle) or the edge's path or arc. */
  public Shape geometry;
  /** The node's fill or the edge's line color. */
  public Color fill;
  public BasicStroke line;
  /** The edge's arrow. */
  public String arrow;
  public Label label;
  /** The port offsets: a node's ports, an edge's source and target ports. */
  public Point2D[] ports;
  /** The group node that holds the node. */
  public Vertex parent;
  public Object data;
  public boolean selected;
  public Object extra;

  public Realizer(String type) {
    this.type = type;
  }
}
