package a.d;

import app.base.Cell;

/**
 * A list cell under its short name.
 */
public class o extends Cell {
  o(Object value) {
    super(value);
  }

  void setNext(o cell) {
    link(cell);
  }

  /** The next cell. */
  public o a() {
    return (o) succ();
  }

  /** The value. */
  public Object b() {
    return value();
  }
}
