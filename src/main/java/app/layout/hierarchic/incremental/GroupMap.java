package app.layout.hierarchic.incremental;

import app.base.DataMap;

/**
 * Stands in for a graph's parent map: answers what the wrapped map holds, and no parent when
 * there is no wrapped map.
 */
class GroupMap extends DataMap {
  private final DataMap parents;

  GroupMap(LayerCompactor owner, DataMap parents) {
    this.parents = parents;
  }

  public Object get(Object key) {
    return parents == null ? null : parents.get(key);
  }
}
