package app.graphml.io;

/**
 * Gives the serializer of the bezier edge realizers.
 */
class BezierEdgeSerializerFactory extends RealizerSerializer {
  BezierEdgeSerializerFactory() {
    super("BezierEdge");
  }
}
