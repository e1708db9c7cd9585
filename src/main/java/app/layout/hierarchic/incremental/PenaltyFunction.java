package app.layout.hierarchic.incremental;

import a.f.bp;
import app.base.Vertex;

/**
 * Gives the minimum distance between two neighbouring nodes of a layer; either may be null.
 */
interface PenaltyFunction {
  void preprocess(bp graph, EdgeGroup groups, VertexAttributes nodeData);

  double computePenalty(bp graph, DataInfo gridData, VertexAttributes nodeData, Vertex node1, Vertex node2);

  void postprocess(bp graph, EdgeGroup groups, VertexAttributes nodeData);
}
