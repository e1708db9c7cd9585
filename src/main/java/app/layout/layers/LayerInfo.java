package app.layout.layers;

import app.base.DataMap;
import app.layout.Graph;

import java.util.List;

/**
 * The layers that a graph's vertices are given ranges of. Stored in the graph's
 * {@link #LAYER_KEY} map under the graph itself; the same map holds a {@link LayerNodeInfo} per
 * ranged vertex.
 */
public class LayerInfo {
  public static final Object LAYER_KEY = "app.layout.layers.LayerInfo.LAYER_KEY";
  private final List layers;

  /** One entry per layer, from the first to the last. */
  public LayerInfo(List layers) {
    this.layers = layers;
  }

  /** The graph's layer info, or null when it has none. */
  public static LayerInfo of(Graph graph) {
    DataMap map = graph.getMap(LAYER_KEY);
    return map == null ? null : (LayerInfo) map.get(graph);
  }

  public List layers() {
    return layers;
  }
}
