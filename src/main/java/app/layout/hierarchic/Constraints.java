package app.layout.hierarchic;

import app.base.DataMap;
import app.base.Vertex;
import app.layout.Graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Layering constraints of one graph, made by {@link Planner#createConstraints} and read by
 * {@link Planner#plan}. L is the layer of a vertex; an end is a constraint id (see
 * {@link Planner#plan}) or the vertex itself. A constraint without a weight has weight 1.
 */
public class Constraints {
  static final Object KEY = "app.layout.hierarchic.Constraints.KEY";
  static final byte AT_LEAST = 0;
  static final byte FIRST = 1;
  static final byte LAST = 2;

  private final Graph graph;
  final List items = new ArrayList();

  Constraints(Graph graph) {
    this.graph = graph;
  }

  /** The constraints registered for a graph, or null. */
  static Constraints of(Graph graph) {
    DataMap map = graph.getMap(KEY);
    return map == null ? null : (Constraints) map.get(graph);
  }

  /** L(b) >= L(a). */
  public void addAtLeast(Object a, Object b) {
    addAtLeast(a, b, 0);
  }

  /** L(b) >= L(a) + d. */
  public void addAtLeast(Object a, Object b, int d) {
    addAtLeast(a, b, d, 1);
  }

  /** L(b) >= L(a) + d, keeping L(b) - L(a) short with weight w. */
  public void addAtLeast(Object a, Object b, int d, double w) {
    items.add(new Item(AT_LEAST, a, b, d, w));
  }

  /** L(a) >= L(b) + d. */
  public void addAtMost(Object a, Object b, int d) {
    addAtLeast(b, a, d);
  }

  /** L(a) >= L(b) + d, keeping L(a) - L(b) short with weight w. */
  public void addAtMost(Object a, Object b, int d, double w) {
    addAtLeast(b, a, d, w);
  }

  /** v lies on the first layer: no vertex lies above it. */
  public void addPinned(Vertex v) {
    items.add(new Item(FIRST, v, v, 0, 0));
  }

  /** v lies on the last layer: no vertex lies below it. */
  public void addUnpinned(Vertex v) {
    items.add(new Item(LAST, v, v, 0, 0));
  }

  /** b lies after a: L(b) >= L(a) + 1. */
  public void addUnpinned(Vertex a, Vertex b) {
    addAtLeast(a, b, 1);
  }

  /** Drops all constraints and unregisters them from the graph. */
  public void clear() {
    items.clear();
    graph.removeMap(KEY);
  }

  /** One constraint: L(to) >= L(from) + length for AT_LEAST; from == to for FIRST and LAST. */
  static class Item {
    final byte kind;
    final Object from;
    final Object to;
    final int length;
    final double weight;

    Item(byte kind, Object from, Object to, int length, double weight) {
      this.kind = kind;
      this.from = from;
      this.to = to;
      this.length = length;
      this.weight = weight;
    }
  }
}
