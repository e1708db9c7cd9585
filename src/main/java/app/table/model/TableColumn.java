package app.table.model;

/**
 * A column of a table.
 */
public class TableColumn {
  public double width;
}
