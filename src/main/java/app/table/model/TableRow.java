package app.table.model;

/**
 * A row of a table.
 */
public class TableRow {
  public double height;
}
