/*
 * Splits edges into two groups by testing one side per edge with Predicates.test: the start side
 * when the edge targets root, otherwise the end side. Passing edges sort first, and two edges in
 * the same group compare as 0. The constructor is private, so only this class can create
 * instances.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Edge;
import app.base.Vertex;

/**
 * Orders edges by the side at the root vertex: edges whose side passes {@link Predicates#test} come first.
 */
class SideComparator implements Comparator {
  private final Vertex root;

  private final VertexAttributes states;

  private SideComparator(Vertex root, VertexAttributes states) {
    this.root = root;
    this.states = states;
  }

  public int compare(Object o1, Object o2) {
    // compare arc orderings
    Edge arc1 = (Edge) o1;
    SideInfo info1 = states.info(arc1);
    boolean order1 = Predicates.test(arc1.target().equals(root) ? info1.start() : info1.end());

    Edge arc2 = (Edge) o2;
    SideInfo info2 = states.info(arc2);
    boolean order2 = Predicates.test(arc2.target().equals(root) ? info2.start() : info2.end());

    if (order1 && !order2)
      return -1;
    if (!order1 && order2)
      return 1;
    return 0;
  }
}
