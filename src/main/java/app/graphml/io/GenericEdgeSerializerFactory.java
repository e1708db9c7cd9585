package app.graphml.io;

/**
 * Gives the serializer of the generic edge realizers; their configuration name is their extra
 * value.
 */
class GenericEdgeSerializerFactory extends RealizerSerializer {
  GenericEdgeSerializerFactory() {
    super("GenericEdge");
  }
}
