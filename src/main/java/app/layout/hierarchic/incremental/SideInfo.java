package app.layout.hierarchic.incremental;

import app.layout.Direction;

/**
 * The sides of the nodes at which an edge starts and ends, and whether it runs against the
 * layering.
 */
public interface SideInfo {
  boolean isFlipped();

  Direction start();

  Direction end();
}
