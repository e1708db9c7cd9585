package app.base;

/**
 * A linked list of cells.
 */
public class CellList {
  private Cell first;
  private Cell last;
  private int size;

  /** The first cell, or null when the list is empty. */
  public Cell firstCell() {
    return first;
  }

  /** Appends a value and returns its cell. */
  public Cell append(Object value) {
    Cell cell = new Cell(value);
    if (last == null) {
      first = cell;
    } else {
      last.link(cell);
    }
    last = cell;
    size++;
    return cell;
  }

  public int size() {
    return size;
  }
}
