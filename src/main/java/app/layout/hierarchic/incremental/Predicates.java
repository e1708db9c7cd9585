package app.layout.hierarchic.incremental;

import app.layout.Direction;

/**
 * Tests on the sides of an edge.
 */
class Predicates {
  /** Whether the side is set (not null). */
  static boolean test(Direction side) {
    return side != null;
  }
}
