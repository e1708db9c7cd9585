package app.table;

/**
 * A value that a typed serializer writes.
 */
public class TypedValue {
  private final Object value;

  public TypedValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }
}
