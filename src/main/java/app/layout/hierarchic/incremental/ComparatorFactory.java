package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Vertex;
import app.layout.Graph;
import app.util.IntOrder;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Builds the comparators of an ordering pass over arrays that it fills from a layered graph. The
 * comparators keep the arrays, so later changes to them (such as the levels of routing vertices)
 * count.
 */
class ComparatorFactory {
  private final int[] levels;
  private final Comparator places;
  private final Comparator arcs;
  private final int[] weights;

  private ComparatorFactory(int[] levels, int[] positions, byte[] kinds, int[] weights, byte[] marks, int[] counts) {
    this.levels = levels;
    this.weights = weights;
    places = new Places(levels, positions);
    arcs = new ArcComparator(levels, kinds, weights, marks, counts);
  }

  /**
   * Fills the arrays and returns a factory over them. Per vertex index: levels its layer and
   * positions its place in the layer (both -1 for a vertex in no layer). Per edge id: marks is yes
   * for a flipped edge, kinds yes for an edge with an end in no layer, no otherwise; counts is the
   * number of layers the edge goes down (target level minus source level, 0 when an end is in no
   * layer); weights is the number of its sides that are set.
   */
  static ComparatorFactory create(Graph graph, EdgeGroup layers, VertexAttributes attrs, int[] levels,
          int[] positions, byte[] kinds, int[] weights, byte[] marks, int[] counts, byte yes, byte no) {
    Arrays.fill(levels, -1);
    Arrays.fill(positions, -1);
    for (int z = 0; z < layers.size(); z++) {
      int i = 0;
      for (Cell cell = layers.get(z).cells().firstCell(); cell != null; cell = cell.succ()) {
        int v = ((Vertex) cell.value()).index();
        levels[v] = z;
        positions[v] = i++;
      }
    }
    for (EdgeCursor c = graph.edges(); c.valid(); c.next()) {
      Edge e = c.current();
      int id = e.id();
      SideInfo info = attrs.info(e);
      int s = levels[e.source().index()];
      int t = levels[e.target().index()];
      boolean routed = s < 0 || t < 0;
      marks[id] = info.isFlipped() ? yes : no;
      kinds[id] = routed ? yes : no;
      counts[id] = routed ? 0 : t - s;
      weights[id] = (Predicates.test(info.start()) ? 1 : 0) + (Predicates.test(info.end()) ? 1 : 0);
    }
    return new ComparatorFactory(levels, positions, kinds, weights, marks, counts);
  }

  /**
   * With settable, edges by the arrays (see {@link ArcComparator}), ties going to the places of
   * their sources; otherwise a {@link PathComparator} that orders vertices by level and position.
   */
  Comparator build(boolean settable) {
    if (settable)
      return new SettableComparator(arcs, places);
    return new PathComparator(levels, places, places, new RankComparator(weights), arcs, arcs, places);
  }

  /** Orders vertices by level, then by position in the layer; an edge stands for its source. */
  static final class Places implements Comparator {
    private final int[] levels;
    private final int[] positions;

    Places(int[] levels, int[] positions) {
      this.levels = levels;
      this.positions = positions;
    }

    public int compare(Object o1, Object o2) {
      int v1 = (o1 instanceof Edge ? ((Edge) o1).source() : (Vertex) o1).index();
      int v2 = (o2 instanceof Edge ? ((Edge) o2).source() : (Vertex) o2).index();
      int res = IntOrder.compare(levels[v1], levels[v2]);
      return res != 0 ? res : IntOrder.compare(positions[v1], positions[v2]);
    }
  }
}
