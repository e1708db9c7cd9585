package app.graphml.io;

/**
 * Gives the serializer of the path edge realizers, drawn along their path geometry.
 */
class Path extends RealizerSerializer {
  Path() {
    super("PathEdge");
  }
}
