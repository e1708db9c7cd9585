package app.table.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: its columns and its rows, in order.
 */
public class Table {
  public final List columns = new ArrayList();
  public final List rows = new ArrayList();
}
