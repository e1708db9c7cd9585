package app.layout.hierarchic.incremental;

/**
 * The context a sequence item belongs to.
 */
public class ItemContext {
}
