package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.layout.Graph;

/**
 * The spacing between two items that are not plain nodes.
 */
final class SpacingCalculator {
  private SpacingCalculator() {
  }

  /**
   * The larger spacing of the two items' node groups; when neither has a group, the spacing of
   * their layout graph.
   */
  static double computeSpacing(Vertex v1, Vertex v2, VertexAttributes attrs) {
    NodeGroup g1 = attrs.getInfo(v1).getNode();
    NodeGroup g2 = attrs.getInfo(v2).getNode();
    if (g1 == null && g2 == null) {
      return ((Graph) v1.graph()).spacing();
    }
    return Math.max(g1 == null ? 0 : g1.getSpacing(), g2 == null ? 0 : g2.getSpacing());
  }
}
