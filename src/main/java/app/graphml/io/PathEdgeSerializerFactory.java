package app.graphml.io;

/**
 * Gives the serializer of the path edge realizers, drawn along their path geometry.
 */
class PathEdgeSerializerFactory extends RealizerSerializer {
  PathEdgeSerializerFactory() {
    super("PathEdge");
  }
}
