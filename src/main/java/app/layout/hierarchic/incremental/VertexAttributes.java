package app.layout.hierarchic.incremental;

import a.d.C;
import app.base.Edge;
import app.base.Vertex;
import app.layout.Direction;

import java.util.HashMap;
import java.util.Map;

/**
 * The node information of each vertex and the side information of each edge.
 */
public class VertexAttributes {
  private final Map infos = new HashMap();

  public void set(Vertex v, NodeInfo info) {
    infos.put(v, info);
  }

  public void set(Edge e, SideInfo info) {
    infos.put(e, info);
  }

  public NodeInfo get(Vertex v) {
    return (NodeInfo) infos.get(v);
  }

  public NodeInfo info(Vertex v) {
    return get(v);
  }

  public NodeInfo getInfo(C v) {
    return get(v);
  }

  public SideInfo info(Edge e) {
    return (SideInfo) infos.get(e);
  }

  /** Side information with fixed values. */
  public static class Sides implements SideInfo {
    private final boolean flipped;
    private final Direction start;
    private final Direction end;

    public Sides(boolean flipped, Direction start, Direction end) {
      this.flipped = flipped;
      this.start = start;
      this.end = end;
    }

    public boolean isFlipped() {
      return flipped;
    }

    public Direction start() {
      return start;
    }

    public Direction end() {
      return end;
    }
  }
}
