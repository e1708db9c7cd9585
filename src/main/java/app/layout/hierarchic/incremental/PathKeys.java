package app.layout.hierarchic.incremental;

/**
 * Keys of data maps read while paths are laid out.
 */
class PathKeys {
  /**
   * Maps the graph to a DataMap that maps each vertex (or its original) to a Record of its
   * {@link LayerConstraint}s.
   */
  static final Object TREE_BUILDER = "app.layout.hierarchic.incremental.PathKeys.TREE_BUILDER";
}
