package app.layout.hierarchic.incremental;

/**
 * The grid data of an item: its width.
 */
public class DataInfo {
  private final int width;

  public DataInfo(int width) {
    this.width = width;
  }

  public int getWidth() {
    return width;
  }
}
