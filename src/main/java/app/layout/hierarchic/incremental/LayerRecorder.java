package app.layout.hierarchic.incremental;

import app.base.DataMap;
import app.base.VertexMap;

/**
 * A view of the map that records each layered vertex's index; releasing the view clears it.
 */
class LayerRecorder extends DataMap {
  private final VertexMap layers;

  LayerRecorder(LayerCompactor owner, VertexMap layers) {
    this.layers = layers;
  }

  public Object get(Object key) {
    return layers.get(key);
  }

  public void clear() {
    super.clear();
    layers.clear();
  }
}
