package a.d;

/**
 * A linked list of cells.
 */
public class f {
  private o first;
  private o last;
  private int size;

  /** The first cell, or null when the list is empty. */
  public o i() {
    return first;
  }

  /** Appends a value and returns its cell. */
  public o a(Object value) {
    o cell = new o(value);
    if (last == null) {
      first = cell;
    } else {
      last.setNext(cell);
    }
    last = cell;
    size++;
    return cell;
  }

  public int size() {
    return size;
  }
}
