package app.layout.hierarchic.incremental;

import java.util.Comparator;

/**
 * Orders by a fixed base comparator and breaks its ties with a custom comparator that can be
 * replaced.
 */
class SettableComparator implements Comparator {
  private final Comparator base;
  private Comparator custom;

  SettableComparator(Comparator base, Comparator custom) {
    this.base = base;
    this.custom = custom;
  }

  Comparator getCustom() {
    return custom;
  }

  void setCustom(Comparator custom) {
    this.custom = custom;
  }

  public int compare(Object o1, Object o2) {
    int res = base.compare(o1, o2);
    return res != 0 ? res : custom.compare(o1, o2);
  }
}
