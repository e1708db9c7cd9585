package app.base;

/**
 * One cell of a linked list: a value and the cell that follows it.
 */
public class Cell {
  Object value;
  Cell succ;

  protected Cell(Object value) {
    this.value = value;
  }

  public Object value() {
    return value;
  }

  public Cell succ() {
    return succ;
  }

  /** Links the given cell after this one. */
  protected void link(Cell next) {
    succ = next;
  }
}
