package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.layout.Graph;
import app.layout.layers.LayerInfo;
import app.layout.layers.LayerNodeInfo;

/**
 * The layer range of a vertex from its {@link LayerNodeInfo}, with open (negative) or too large
 * bounds closed at the first and last layer of the graph's {@link LayerInfo}.
 */
class NodeRange {
  private final int first;
  private final int last;

  private NodeRange(int first, int last) {
    this.first = first;
    this.last = last;
  }

  static NodeRange of(Vertex v, Graph graph) {
    int max = LayerInfo.of(graph).layers().size() - 1;
    LayerNodeInfo info = (LayerNodeInfo) graph.getMap(LayerInfo.LAYER_KEY).get(v);
    int first = info.first() < 0 ? 0 : Math.min(info.first(), max);
    int last = info.last() < 0 ? max : Math.min(info.last(), max);
    return new NodeRange(first, Math.max(first, last));
  }

  int first() {
    return first;
  }

  int last() {
    return last;
  }
}
