package app.graphml.io;

import app.graphml.output.WriteContext;
import app.table.Realizer;

/**
 * Writes the style of nodes and edges: fill or line color, line type and arrow, each as a value.
 */
class StyleOutputHandler extends ViewOutputHandler {
  StyleOutputHandler() {
    super("style", "all");
  }

  Object get(Realizer r) {
    return r.fill != null || r.line != null || r.arrow != null ? r : null;
  }

  protected void writeValue(WriteContext context, Object value) {
    Realizer r = (Realizer) value;
    Object[] parts = {r.fill, r.line, r.arrow};
    for (int i = 0; i < parts.length; i++) {
      if (parts[i] != null) {
        FallbackSerializer.writeValue(context, parts[i]);
      }
    }
  }
}
