package app.layout.hierarchic.incremental;

/**
 * Switches read by the layout code, and the key of the tree builder map. Both switches are off.
 */
class Flags {
  static boolean stopped;
  static boolean alternate;
  /** Maps the graph to its {@link TreeBuilder}. */
  static final Object TREE_KEY = "app.layout.hierarchic.incremental.Flags.TREE_KEY";
}
