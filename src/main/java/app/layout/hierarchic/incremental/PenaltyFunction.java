package app.layout.hierarchic.incremental;

import a.d.C;
import a.f.bp;

/**
 * Gives the minimum distance between two neighbouring nodes of a layer; either may be null.
 */
interface PenaltyFunction {
  void preprocess(bp graph, EdgeGroup groups, VertexAttributes nodeData);

  double computePenalty(bp graph, DataInfo gridData, VertexAttributes nodeData, C node1, C node2);

  void postprocess(bp graph, EdgeGroup groups, VertexAttributes nodeData);
}
