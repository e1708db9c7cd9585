package app.graphml.output;

/**
 * An attribute of a key element: its name, its namespace (null for none) and its value.
 */
public class KeyAttribute {
  public final String name;
  public final String namespace;
  public final String value;

  public KeyAttribute(String name, String namespace, String value) {
    this.name = name;
    this.namespace = namespace;
    this.value = value;
  }
}
