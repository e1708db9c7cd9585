package app.table;

/**
 * A graph whose structure a reader may change.
 */
public interface EditableGraph extends GraphBase {
}
