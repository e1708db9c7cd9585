package app.graphml.io;

/**
 * Gives the serializer of the spline edge realizers.
 */
class SplineEdgeSerializerFactory extends RealizerSerializer {
  SplineEdgeSerializerFactory() {
    super("SplineEdge");
  }
}
