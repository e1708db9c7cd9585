package app.layout.hierarchic.incremental;

/**
 * A path that ends at a vertex of some degree.
 */
interface Path {
  End end();

  /** The end of a path. */
  interface End {
    int degree();
  }
}
