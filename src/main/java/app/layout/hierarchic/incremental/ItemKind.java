package app.layout.hierarchic.incremental;

/**
 * The kind of a sequence item.
 */
public enum ItemKind {
  NORMAL
}
