package app.layout.hierarchic.incremental;

import app.base.Vertex;

/**
 * Visits a vertex together with its tree parent.
 */
interface Visitor {
  void visit(Vertex node, Vertex parent);
}
