package app.layout.hierarchic;

import app.base.DataMap;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;
import app.base.EdgeMap;
import app.base.Vertex;
import app.base.VertexMap;
import app.layout.Graph;
import app.layout.LayoutKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gives every vertex a layer that meets the graph's {@link Constraints}, in two passes. First
 * each vertex starts on layer 0, or in incremental mode on the layer the layer map already holds
 * for it, and is moved down, constraint by constraint, until all are met: started from 0 this is
 * the least layer each vertex can have. Then, until nothing moves, a vertex whose constraints
 * from above weigh more than those to below moves up as far as its constraints allow, and one
 * whose constraints to below weigh more moves down as far as they allow; each move shortens the
 * weighted sum of the constrained distances and breaks no constraint, and a vertex whose weights
 * balance stays where it is.
 */
public class Planner {
  private boolean incremental;

  /** Makes an empty constraint set and registers it with the graph for {@link #plan}. */
  public static Constraints createConstraints(Graph graph) {
    Constraints constraints = new Constraints(graph);
    DataMap map = new DataMap();
    map.set(graph, constraints);
    graph.setMap(Constraints.KEY, map);
    return constraints;
  }

  /** In incremental mode plan starts from the layers in the layer map instead of layer 0. */
  public void setIncremental(boolean incremental) {
    this.incremental = incremental;
  }

  /**
   * Puts one edge per constraint into the graph, from its upper to its lower end (a loop for a
   * first- or last-layer constraint), lists it in added, and writes every vertex's layer to
   * layerMap. An end is the vertex that LayoutKeys.ORIGINAL maps to it, else the vertex itself; a
   * constraint with an end that names no vertex is skipped.
   *
   * @throws IllegalStateException when the constraints cannot all be met
   */
  public void plan(Graph graph, VertexMap layerMap, EdgeList added) {
    Vertex[] vs = graph.nodes();
    DataMap orig = graph.getMap(LayoutKeys.ORIGINAL);
    Map ids = new HashMap();
    for (int i = 0; i < vs.length; i++) {
      ids.put(vs[i], vs[i]);
    }
    for (int i = 0; orig != null && i < vs.length; i++) {
      if (orig.get(vs[i]) != null) {
        ids.put(orig.get(vs[i]), vs[i]);
      }
    }
    EdgeMap items = graph.newEdgeMap();
    List ends = new ArrayList();
    Constraints constraints = Constraints.of(graph);
    List all = constraints == null ? new ArrayList() : constraints.items;
    for (Iterator it = all.iterator(); it.hasNext(); ) {
      Constraints.Item c = (Constraints.Item) it.next();
      Vertex from = (Vertex) ids.get(c.from);
      Vertex to = (Vertex) ids.get(c.to);
      if (from != null && to != null) {
        Edge e = graph.createEdge(from, to);
        added.add(e);
        items.set(e, c);
        if (c.kind != Constraints.AT_LEAST) {
          ends.add(e);
        }
      }
    }
    for (int i = 0; i < vs.length; i++) {
      layerMap.set(vs[i], incremental ? layerMap.getInt(vs[i]) : 0);
    }
    for (int round = 0; relax(vs, added, items, layerMap); ) {
      if (++round > vs.length) {
        graph.release(items);
        throw new IllegalStateException("layer constraints contradict each other");
      }
    }
    for (int round = 0; round <= vs.length * vs.length && improve(vs, ends, items, layerMap); round++) {
    }
    graph.release(items);
  }

  /** Moves vertices down to meet each constraint once; tells whether any moved. */
  private static boolean relax(Vertex[] vs, EdgeList added, EdgeMap items, VertexMap layers) {
    boolean moved = false;
    for (EdgeCursor ec = added.cursor(); ec.valid(); ec.next()) {
      Edge e = ec.current();
      Constraints.Item c = (Constraints.Item) items.get(e);
      Vertex v = e.source();
      if (c.kind == Constraints.AT_LEAST) {
        moved |= raise(layers, e.target(), layers.getInt(v) + c.length);
      }
      for (int i = 0; c.kind != Constraints.AT_LEAST && i < vs.length; i++) {
        if (c.kind == Constraints.FIRST) {
          moved |= raise(layers, vs[i], layers.getInt(v));
        } else {
          moved |= raise(layers, v, layers.getInt(vs[i]));
        }
      }
    }
    return moved;
  }

  private static boolean raise(VertexMap layers, Vertex v, int least) {
    if (layers.getInt(v) >= least) {
      return false;
    }
    layers.set(v, least);
    return true;
  }

  /** Moves each vertex whose weights do not balance as far as it may; tells whether any moved. */
  private static boolean improve(Vertex[] vs, List ends, EdgeMap items, VertexMap layers) {
    boolean moved = false;
    for (int i = 0; i < vs.length; i++) {
      Vertex v = vs[i];
      int lo = Integer.MIN_VALUE;
      int hi = Integer.MAX_VALUE;
      double pull = 0;
      for (EdgeCursor ec = v.inEdges(); ec.valid(); ec.next()) {
        Constraints.Item c = (Constraints.Item) items.get(ec.current());
        if (c != null && c.kind == Constraints.AT_LEAST) {
          lo = Math.max(lo, layers.getInt(ec.current().source()) + c.length);
          pull += c.weight;
        }
      }
      for (EdgeCursor ec = v.outEdges(); ec.valid(); ec.next()) {
        Constraints.Item c = (Constraints.Item) items.get(ec.current());
        if (c != null && c.kind == Constraints.AT_LEAST) {
          hi = Math.min(hi, layers.getInt(ec.current().target()) - c.length);
          pull -= c.weight;
        }
      }
      for (Iterator it = ends.iterator(); it.hasNext(); ) {
        Edge e = (Edge) it.next();
        boolean first = ((Constraints.Item) items.get(e)).kind == Constraints.FIRST;
        Vertex p = e.source();
        for (int j = 0; j < vs.length; j++) {
          // the pinned vertex stays above every other; the others stay below it
          Vertex above = first ? p : vs[j];
          Vertex below = first ? vs[j] : p;
          if (above == v && below != v) {
            hi = Math.min(hi, layers.getInt(below));
          } else if (below == v && above != v) {
            lo = Math.max(lo, layers.getInt(above));
          }
        }
      }
      int to = pull > 0 ? lo : pull < 0 ? hi : layers.getInt(v);
      if (to != layers.getInt(v)) {
        layers.set(v, to);
        moved = true;
      }
    }
    return moved;
  }
}
