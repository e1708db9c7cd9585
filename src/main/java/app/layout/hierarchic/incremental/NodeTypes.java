package app.layout.hierarchic.incremental;

import app.base.DataMap;
import app.base.Vertex;

/**
 * Tells the marked nodes. A node's info is found in the data map that its graph keeps under
 * {@link #INFO_KEY}, the {@link VertexAttributes} that its info was set in; a node is marked when
 * its info has a non-zero {@link NodeInfo#mark()}, that is, when it is not a plain node. A node
 * without an info there is not marked.
 */
final class NodeTypes {
  static final Object INFO_KEY = "app.layout.hierarchic.incremental.NodeTypes.INFO_KEY";

  private NodeTypes() {
  }

  static boolean isMarked(Vertex v) {
    DataMap infos = v.graph().getMap(INFO_KEY);
    NodeInfo info = infos == null ? null : (NodeInfo) infos.get(v);
    return info != null && info.mark() != 0;
  }
}
