package app.layout.hierarchic.incremental;

import app.base.VertexList;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a layered graph, from the first to the last.
 */
public class EdgeGroup {
  private final List layers = new ArrayList();

  public int size() {
    return layers.size();
  }

  public Layer get(int i) {
    return (Layer) layers.get(i);
  }

  public void removeLayer(int i) {
    layers.remove(i);
  }

  /**
   * Adds an empty layer of the given type, the given number of places before the end (0
   * appends it).
   */
  public void addLayer(byte type, int fromEnd) {
    layers.add(layers.size() - fromEnd, new Layer(type));
  }

  /** One layer: its vertices in order. */
  public static class Layer extends VertexList {
    private final byte type;

    Layer(byte type) {
      this.type = type;
    }

    public byte type() {
      return type;
    }

    public VertexList cells() {
      return this;
    }

    public VertexList nodes() {
      return this;
    }
  }
}
