package app.layout.hierarchic.incremental;

/**
 * A group of nodes that keeps the given spacing to its neighbours.
 */
public class NodeGroup {
  private final double spacing;

  public NodeGroup(double spacing) {
    this.spacing = spacing;
  }

  public double getSpacing() {
    return spacing;
  }
}
