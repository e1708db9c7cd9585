package app.table;

/**
 * A graph that a GraphML reader reads into.
 */
public interface GraphBase {
}
