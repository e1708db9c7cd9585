package app.layout.grouping;

/**
 * Keys of the data maps that describe groups.
 */
public class GroupKeys {
  /** Maps each vertex that lies in a group to the group's vertex. */
  public static final Object PARENT_KEY = "app.layout.grouping.GroupKeys.PARENT_KEY";
}
