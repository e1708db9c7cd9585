/*
 * Base for output handlers that tag their key with a type attribute and write only TypedValue
 * instances. Subclasses supply the type name and the actual writing in writeTypedValue.
 */
package app.graphml.io;

import app.graphml.output.AbstractOutputHandler;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.KeyAttribute;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;
import app.table.TypedValue;

import java.util.Collection;

public abstract class AbstractTypedSerializer extends AbstractOutputHandler {
  protected AbstractTypedSerializer() {
  }

  /**
   * Adds a "yfiles.type" attribute carrying {@link #getTypeName()}.
   */
  public Collection getAttributes() {
    // Adds to the collection the base class returns, so every base attribute is kept and the type
    // attribute comes after them.
    final Collection result = super.getAttributes();
    result.add(new KeyAttribute("yfiles.type", null, getTypeName()));
    return result;
  }

  protected abstract String getTypeName();

  protected Object readValue(final WriteContext context, final Object defaultValue)
      throws GraphMLWriteException
  {
    // Reading gives back the supplied default unchanged; the context is not consulted.
    return defaultValue;
  }

  protected void writeValue(final WriteContext context, final Object value)
      throws GraphMLWriteException
  {
    // Any value that is not a TypedValue, null included, writes nothing and raises no error.
    if (value instanceof TypedValue) {
      writeTypedValue((TypedValue) value, context.getWriter(), context);
    }
  }

  protected abstract void writeTypedValue(
      final TypedValue value, final OutputWriter valueWriter,
      final WriteContext context) throws GraphMLWriteException;
}
