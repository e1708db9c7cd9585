package app.graphml.io;

/**
 * Gives the serializer of the polyline edge realizers.
 */
class PolylineEdgeSerializerFactory extends RealizerSerializer {
  PolylineEdgeSerializerFactory() {
    super("PolylineEdge");
  }
}
