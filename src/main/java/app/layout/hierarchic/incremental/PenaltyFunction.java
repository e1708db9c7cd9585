package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.layout.Graph;

/**
 * Gives the minimum distance between two neighbouring nodes of a layer; either may be null.
 */
interface PenaltyFunction {
  void preprocess(Graph graph, EdgeGroup groups, VertexAttributes nodeData);

  double computePenalty(Graph graph, DataInfo gridData, VertexAttributes nodeData, Vertex node1,
      Vertex node2);

  void postprocess(Graph graph, EdgeGroup groups, VertexAttributes nodeData);
}
