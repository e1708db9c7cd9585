package app.graphml.io;

/**
 * Gives the serializer of the arc edge realizers.
 */
class ArcEdgeSerializerFactory extends RealizerSerializer {
  ArcEdgeSerializerFactory() {
    super("ArcEdge");
  }
}
