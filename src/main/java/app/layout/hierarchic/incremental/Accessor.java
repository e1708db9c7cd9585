package app.layout.hierarchic.incremental;

/**
 * Marks code allowed to create a {@link LayerCompactor}.
 */
interface Accessor {
}
