package app.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a snapshot of a collection: {@link #valid()} tells whether {@link #current()} is there,
 * {@link #next()} moves on.
 */
public class ObjectCursor {
  private final List items;
  private int index;

  public ObjectCursor(Collection items) {
    this.items = new ArrayList(items);
  }

  public boolean valid() {
    return index < items.size();
  }

  public Object current() {
    return items.get(index);
  }

  public void next() {
    index++;
  }
}
