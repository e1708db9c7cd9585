/*
 * Stores data per vertex, boxing ints on set; getInt gives 0 for a vertex with no value.
 */
package app.base;

/**
 * Data stored per vertex.
 */
public class VertexMap extends DataMap {
  public void set(Vertex v, int value) {
    set(v, new Integer(value));
  }

  public void set(Vertex v, Object value) {
    super.set(v, value);
  }

  public int getInt(Vertex v) {
    return super.getInt(v);
  }
}
