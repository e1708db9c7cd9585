package app.layout.grouping;

import app.base.Cursor;
import app.base.DataMap;
import app.base.Vertex;
import app.base.VertexList;
import app.layout.Graph;

import java.util.HashMap;
import java.util.Map;

/**
 * The group structure of a graph as the {@link GroupKeys#PARENT_KEY} map gives it when the view
 * is made: a group is a vertex that is the parent of some vertex.
 */
public class GroupingView {
  private DataMap parents;
  /** Parent (null for the top level) to its members, in graph order. */
  private final Map members = new HashMap();

  public GroupingView(Graph graph) {
    parents = graph.getMap(GroupKeys.PARENT_KEY);
    for (Cursor c = graph.vertices(); c.valid(); c.next()) {
      Vertex v = c.current();
      Vertex p = parentOf(v);
      VertexList list = (VertexList) members.get(p);
      if (list == null) {
        list = new VertexList();
        members.put(p, list);
      }
      list.add(v);
    }
  }

  /** Whether some vertex of the graph lies in a group. */
  public static boolean hasGroups(Graph graph) {
    GroupingView gv = new GroupingView(graph);
    boolean groups = gv.members.size() > (gv.members.containsKey(null) ? 1 : 0);
    gv.dispose();
    return groups;
  }

  public boolean isGroup(Vertex v) {
    return v != null && members.containsKey(v);
  }

  /** The group that holds a vertex, or null at the top level. */
  public Vertex parentOf(Vertex v) {
    return parents == null || v == null ? null : (Vertex) parents.get(v);
  }

  /** The direct members of a group; null gives the top-level vertices. */
  public VertexList members(Vertex group) {
    VertexList list = (VertexList) members.get(group);
    return list == null ? new VertexList() : list;
  }

  public VertexList children(Vertex group) {
    return members(group);
  }

  /** Drops the structure; the view then reports no groups. */
  public void dispose() {
    members.clear();
    parents = null;
  }
}
