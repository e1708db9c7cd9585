package app.graphml.output;

import app.base.DataMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An output data handler that reads the value of the current element and writes it. The default
 * value it is offered is the one the graph keeps for the element in its data map of the handler's
 * name.
 */
public abstract class AbstractOutputHandler implements OutputDataHandler {
  protected AbstractOutputHandler() {
  }

  /** A new list on each call: the scope ("for") and the name ("attr.name"). */
  public Collection getAttributes() {
    List result = new ArrayList();
    result.add(new KeyAttribute("for", null, getScope()));
    result.add(new KeyAttribute("attr.name", null, getName()));
    return result;
  }

  /** The kind of element whose data this handler writes. */
  protected String getScope() {
    return "all";
  }

  /** Writes a data element if the value passes the output policy (without one, if not null). */
  public void write(WriteContext context) {
    DataMap map = context.getGraph().getMap(getName());
    Object value = readValue(context, map == null ? null : map.get(context.getCurrent()));
    OutputPolicy policy = (OutputPolicy) context.lookup(OutputPolicy.class);
    if (policy == null ? value != null : policy.writes(value)) {
      context.getWriter().start("data").attr("key", context.keyOf(this));
      writeValue(context, value);
      context.getWriter().endOrDrop();
    }
  }

  protected abstract Object readValue(WriteContext context, Object defaultValue)
      throws GraphMLWriteException;

  protected abstract void writeValue(WriteContext context, Object value)
      throws GraphMLWriteException;
}
