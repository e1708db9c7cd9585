package app.layout.hierarchic.incremental;

/**
 * Records ordering constraints between elements of a sequence.
 */
interface ConstraintFactory {
  /** The key under which a parent graph holds (a map that answers) its constraint graph. */
  Object CONSTRAINT_GRAPH_KEY =
      "app.layout.hierarchic.incremental.ConstraintFactory.CONSTRAINT_GRAPH_KEY";

  Object getGraph();

  void dispose();

  void addBefore(Object reference, Object before);

  void addAfter(Object reference, Object after);

  void addToStart(Object reference);

  void addToEnd(Object reference);
}
