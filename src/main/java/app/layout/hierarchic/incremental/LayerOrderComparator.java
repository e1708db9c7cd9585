/*
 * Compares two vertices by the layer their NodeInfo in attrs gives, so the lower layer comes first
 * and equal layers compare as 0.
 */
package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.util.IntOrder;

import java.util.Comparator;

/**
 * Orders vertices by their layer in the given attributes.
 */
class LayerOrderComparator implements Comparator {
  private final VertexAttributes attrs;

  LayerOrderComparator(LayerCompactor owner, VertexAttributes attrs) {
    this.attrs = attrs;
  }

  public int compare(Object a, Object b) {
    // Both vertices need an info in attrs; get returns null for a vertex without one, and calling
    // layer() on it throws.
    return IntOrder.compare(attrs.get((Vertex) a).layer(), attrs.get((Vertex) b).layer());
  }
}
