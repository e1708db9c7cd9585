package app.layout.hierarchic.incremental;

import app.base.DataMap;

/**
 * Maps a vertex to its constraint id: the id set for it, or else the vertex itself.
 */
class NodeMapImpl extends DataMap {
  NodeMapImpl(LayerCompactor owner) {
  }

  public Object get(Object key) {
    Object id = super.get(key);
    return id != null ? id : key;
  }
}
