package app.layout.hierarchic.incremental;

import app.layout.Direction;

/**
 * Side information whose reversal can be set and from which oriented side information can be derived.
 */
interface OrientedSide extends SideInfo {
  /**
   * Sets the reversal.
   * 
   * @param flag
   *          <code>true</code> if reversed, <code>false</code> otherwise
   */
  void setReversed(boolean flag);

  /**
   * Returns side information for the given side and direction.
   * 
   * @param start
   *          the side
   * @param dir
   *          the direction
   * @return the side information
   */
  SideInfo oriented(boolean start, Direction dir);
}
