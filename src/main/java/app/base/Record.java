package app.base;

import java.util.ArrayList;

/**
 * A list of objects that is read through a cursor.
 */
public class Record extends ArrayList {
  public ObjectCursor objects() {
    return new ObjectCursor(this);
  }
}
