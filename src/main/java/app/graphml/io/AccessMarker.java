package app.graphml.io;

/**
 * Marks the constructors meant for code of this package only; callers pass null.
 */
final class AccessMarker {
  private AccessMarker() {
  }
}
