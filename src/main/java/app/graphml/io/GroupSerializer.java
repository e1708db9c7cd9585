package app.graphml.io;

import app.base.Vertex;
import app.graphml.output.WriteContext;

/**
 * Writes a group node as a reference to its node id.
 */
class GroupSerializer extends ReferenceSerializer {
  GroupSerializer() {
    super("Group", Vertex.class);
  }

  String ref(Object value, WriteContext context) {
    return context.idOf(value);
  }
}
