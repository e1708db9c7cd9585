package app.graphml.output;

/**
 * Writes what follows the graph element.
 */
public interface OutputExtension {
  void write(WriteContext context);
}
