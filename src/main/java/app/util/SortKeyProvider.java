package app.util;

/**
 * Marks a comparator that orders items by keys it reads from the layout.
 */
public interface SortKeyProvider {
}
