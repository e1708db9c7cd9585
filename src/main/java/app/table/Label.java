package app.table;

import java.awt.Color;
import java.awt.Font;

/**
 * A label of a node or an edge. Its model places it: a table column or row for a node label, for
 * instance, or a position along an edge.
 */
public class Label {
  public String text;
  public Font font;
  public Color color;
  public Object model;

  public Label(String text) {
    this.text = text;
  }
}
