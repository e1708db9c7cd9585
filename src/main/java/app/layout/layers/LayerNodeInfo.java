package app.layout.layers;

/**
 * The range of layers, by index into {@link LayerInfo#layers()}, that a vertex may lie in; a
 * negative bound leaves that side open.
 */
public class LayerNodeInfo {
  private final int first;
  private final int last;

  public LayerNodeInfo(int first, int last) {
    this.first = first;
    this.last = last;
  }

  public int first() {
    return first;
  }

  public int last() {
    return last;
  }
}
