/*
 * Climbs from the visited node through builder.parent, recursing once per step, until it reaches a
 * node with no parent. That root is added to the shared list, so visiting several nodes of one
 * tree adds the same root several times.
 */
package app.layout.hierarchic.incremental;

import java.util.List;

import app.base.Vertex;

/**
 * Visitor that follows the parents given by a {@link TreeBuilder} and collects the node that has no parent.
 */
class TopLevelCollector implements Visitor {
  private final List topLevel;

  private final TreeBuilder builder;

  TopLevelCollector(TreeBuilder builder, final List topLevel) {
    this.builder = builder;
    this.topLevel = topLevel;
  }

  public void visit(final Vertex node, final Vertex parent) {
    if (parent == null) {
      topLevel.add(node);
      return;
    }

    visit(parent, builder.parent(parent));
  }
}
