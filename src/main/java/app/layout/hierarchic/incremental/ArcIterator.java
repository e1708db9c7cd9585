/*
 * Walks an edge group by index and returns each entry's cell list rather than the entry itself.
 * The size is re-read on every hasNext, so entries added during the walk are still reached. next
 * throws NoSuchElementException past the end, and remove is unsupported.
 */
package app.layout.hierarchic.incremental;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the cell lists of the entries of an edge group, starting at the first entry.
 */
final class ArcIterator implements Iterator {
  private final EdgeGroup list;

  private int index;

  ArcIterator(final EdgeGroup list) {
    this.list = list;
    index = 0;
  }

  public boolean hasNext() {
    try {
      return index < list.size();
    } catch (NoSuchElementException e) {
      throw e;
    }
  }

  public Object next() {
    try {
      if (!hasNext())
        throw new NoSuchElementException();
    } catch (NoSuchElementException e) {
      throw e;
    }
    return list.get(index++).cells();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
