package app.graphml.io;

/**
 * Gives the serializer for the edge realizers of a type.
 */
public interface SerializerFactory {
  /** The serializer for the type, or null if this factory has none. */
  Serializer createSerializer(String type);
}
