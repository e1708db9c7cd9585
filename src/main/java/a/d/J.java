package a.d;

import app.base.DataMap;
import app.graph.GraphModel;

/**
 * A graph under its short name.
 */
public class J extends GraphModel {
  /** A new vertex map. */
  public q D() {
    return (q) newVertexMap();
  }

  /** Registers a data map under a key. */
  public void a(Object key, DataMap map) {
    setMap(key, map);
  }

  /** A new edge. */
  public B a(C source, C target) {
    return (B) createEdge(source, target);
  }

  /** Releases a vertex map. */
  public void a(q map) {
    release(map);
  }

  /** Removes the data map under a key. */
  public void b_5(Object key) {
    removeMap(key);
  }

  /** A new vertex. */
  public C v() {
    return (C) createVertex();
  }
}
