package app.layout.hierarchic.incremental;

import app.base.DataMap;
import app.base.Edge;
import app.base.Vertex;
import app.layout.Direction;

/**
 * The node information of each vertex and the side information of each edge. Setting a vertex's
 * info also hands these attributes to its graph under {@link NodeTypes#INFO_KEY}.
 */
public class VertexAttributes extends DataMap {
  public void set(Vertex v, NodeInfo info) {
    values.put(v, info);
    v.graph().setMap(NodeTypes.INFO_KEY, this);
  }

  public void set(Edge e, SideInfo info) {
    values.put(e, info);
  }

  public NodeInfo get(Vertex v) {
    return (NodeInfo) values.get(v);
  }

  public NodeInfo info(Vertex v) {
    return get(v);
  }

  public NodeInfo getInfo(Vertex v) {
    return get(v);
  }

  public SideInfo info(Edge e) {
    return (SideInfo) values.get(e);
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
