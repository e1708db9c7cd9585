package app.layout;

/**
 * A side of a node at which an edge ends.
 */
public final class Direction {
  private final String name;

  public Direction(String name) {
    this.name = name;
  }

  public String toString() {
    return name;
  }
}
