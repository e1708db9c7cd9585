package app.base;

import app.graph.GraphModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A vertex of a {@link GraphModel}, with its ordered out- and in-edges.
 */
public class Vertex implements Element {
  final GraphModel graph;
  int index;
  final List out = new ArrayList();
  final List in = new ArrayList();

  public Vertex(GraphModel graph) {
    this.graph = graph;
  }

  public GraphModel graph() {
    return graph;
  }

  /** The position of this vertex in its graph's vertex list. */
  public int index() {
    return index;
  }

  /** The number of out-edges. */
  public int arcCount() {
    return out.size();
  }

  public Edge firstOutEdge() {
    return out.isEmpty() ? null : (Edge) out.get(0);
  }

  public Edge firstInEdge() {
    return in.isEmpty() ? null : (Edge) in.get(0);
  }

  /** Of the out-edges, the first one, added toward the routed edge's target. */
  public Edge topIn() {
    return firstOutEdge();
  }

  /** Of the out-edges, the last one, added toward the routed edge's source. */
  public Edge topOut() {
    return out.isEmpty() ? null : (Edge) out.get(out.size() - 1);
  }

  /** Of the in-edges, the first one, added toward the routed edge's target. */
  public Edge bottomIn() {
    return firstInEdge();
  }

  /** Of the in-edges, the last one, added toward the routed edge's source. */
  public Edge bottomOut() {
    return in.isEmpty() ? null : (Edge) in.get(in.size() - 1);
  }

  /** The live list of out-edges (true) or in-edges (false), kept by the graph. */
  public List edges(boolean outgoing) {
    return outgoing ? out : in;
  }

  /** Sets the position in the graph's vertex list; called by the graph. */
  public void setIndex(int index) {
    this.index = index;
  }

  public EdgeCursor outEdges() {
    return new EdgeCursor(out);
  }

  public EdgeCursor inEdges() {
    return new EdgeCursor(in);
  }

  /** All edges at this vertex, out-edges first. */
  public List allEdges() {
    List all = new ArrayList(out);
    all.addAll(in);
    return all;
  }

  public void sortOutEdges(Comparator c) {
    Collections.sort(out, c);
  }

  public void sortInEdges(Comparator c) {
    Collections.sort(in, c);
  }

  public String toString() {
    return "v" + index;
  }
}
