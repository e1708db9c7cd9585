package app.base;

/**
 * Marks an object that data maps may take as a key: a graph, a vertex or an edge.
 */
public interface Element {
}
