package app.base;

import java.util.List;

/**
 * A directed edge of a graph. An edge that stands for one part of a routed edge knows the other
 * parts as its previous and next edge.
 */
public class Edge implements Element {
  final Vertex source;
  final Vertex target;
  int id;
  private Edge previous;
  private Edge next;

  public Edge(Vertex source, Vertex target) {
    this.source = source;
    this.target = target;
  }

  /** The position of this edge in its graph's edge list. */
  public int id() {
    return id;
  }

  /** Sets the position in the graph's edge list; called by the graph. */
  public void setIndex(int id) {
    this.id = id;
  }

  public Vertex source() {
    return source;
  }

  public Vertex target() {
    return target;
  }

  public Vertex opposite(Vertex v) {
    return v == source ? target : source;
  }

  public Edge previous() {
    return previous;
  }

  public Edge next() {
    return next;
  }

  /** Makes the given edge follow this one in a chain. */
  public void setNext(Edge e) {
    next = e;
    e.previous = this;
  }

  public Edge nextOutEdge() {
    return following(source.out);
  }

  public Edge nextInEdge() {
    return following(target.in);
  }

  private Edge following(List list) {
    int i = list.indexOf(this) + 1;
    return i > 0 && i < list.size() ? (Edge) list.get(i) : null;
  }

  public String toString() {
    return source + "->" + target;
  }
}
