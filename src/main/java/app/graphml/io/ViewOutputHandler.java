package app.graphml.io;

import app.base.Edge;
import app.base.Vertex;
import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.WriteContext;
import app.table.Realizer;
import app.table.ViewGraph;

/**
 * Writes one part of the realizers of a view graph's nodes or edges (or both, for "all").
 */
abstract class ViewOutputHandler extends AbstractOutputHandler {
  private final String name;
  private final String scope;

  ViewOutputHandler(String name, String scope) {
    this.name = name;
    this.scope = scope;
  }

  public String getName() {
    return name;
  }

  protected String getScope() {
    return scope;
  }

  protected Object readValue(WriteContext context, Object defaultValue) {
    Object o = context.getCurrent();
    boolean inScope = o instanceof Vertex ? !"edge".equals(scope)
        : o instanceof Edge && !"node".equals(scope);
    Realizer r = inScope && context.getGraph() instanceof ViewGraph
        ? ((ViewGraph) context.getGraph()).getRealizer(o) : null;
    return r == null ? defaultValue : get(r);
  }

  /** The part of the realizer written, or null for none. */
  abstract Object get(Realizer realizer);

  protected void writeValue(WriteContext context, Object value) {
    FallbackSerializer.writeValue(context, value);
  }
}
