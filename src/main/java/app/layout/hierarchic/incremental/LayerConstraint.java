package app.layout.hierarchic.incremental;

/**
 * A stored constraint between the vertex whose record holds it and the vertex named by key().
 * Types: 0 the same layer; -1 the other lies length layers below; 1 the other lies length layers
 * above; 2 the vertex is on the first layer; -2 it is on the last layer (key unused for 2, -2).
 */
class LayerConstraint {
  private final Object key;
  private final byte type;
  private final int length;
  private final double weight;

  LayerConstraint(Object key, byte type, int length, double weight) {
    this.key = key;
    this.type = type;
    this.length = length;
    this.weight = weight;
  }

  Object key() {
    return key;
  }

  byte type() {
    return type;
  }

  int length() {
    return length;
  }

  /** How strongly the distance is kept short. */
  double weight() {
    return weight;
  }
}
