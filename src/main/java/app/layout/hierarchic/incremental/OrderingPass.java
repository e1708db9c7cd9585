/*
 * Runs a fixed four-step pass over every vertex of every edge group entry. buildPlan gives each
 * edge ending at a vertex its own new vertex and records the pair. createComparators marks those
 * vertices with level -1 and builds two comparators, and orderArcs hands each unmarked vertex to
 * the subclass's applyOrder. finalizeLayout then puts each edge back between its original ends and
 * deletes the added vertices. The EdgeRouting from buildPlan is the shared state, and its order
 * drives every later step.
 */
package app.layout.hierarchic.incremental;

import java.util.Comparator;

import app.base.Cell;
import app.base.Cursor;
import app.base.Edge;
import app.base.Vertex;
import app.layout.Graph;
import app.layout.Keys;

/**
 * Base class for passes that route the edges ending at each vertex through added vertices, order the vertices with
 * comparators and reconnect the edges afterwards.
 */
public abstract class OrderingPass implements Configurable {
  /**
   * Passed to each RankedComparator built in createComparators; it is 0 until setKind is called.
   */
  private byte kind;

  /**
   * Also passed to each RankedComparator; it starts at 4.
   */
  private int limit;

  protected OrderingPass() {
    kind = 0;
    limit = 4;
  }

  /**
   * @return the limit
   */
  public int getLimit() {
    return limit;
  }

  /**
   * @param maxPathLimit the limit to set
   */
  public void setLimit(final int maxPathLimit) {
    this.limit = maxPathLimit;
  }

  /**
   * @param kind the kind to set
   */
  public void setKind(final byte kind) {
    this.kind = kind;
  }

  /**
   * @return the kind
   */
  public byte getKind() {
    return kind;
  }

  public abstract void prepare(Graph graph, EdgeGroup structure, VertexAttributes states, Editor editor);

  public void execute(Graph graph, EdgeGroup structure, VertexAttributes states, Editor editor) {
    EdgeRouting routing = buildPlan(graph, structure, states, editor);
    Comparator[] comparators = createComparators(routing, graph, structure, states);
    // comparators[0] is the one built by factory.build(false), so it arrives as orderArcs's arcCmp
    // parameter, and comparators[1] arrives as pathCmp.
    orderArcs(comparators[0], comparators[1], graph, structure, states, editor);
    // Needs the same routing object, since its order lists the vertices and edges to undo.
    finalizeLayout(routing, graph, states, editor);
  }

  protected void orderArcs(Comparator arcCmp, Comparator pathCmp, Graph graph, EdgeGroup structure,
          VertexAttributes states, Editor editor) {
    for (int z = 0; z < structure.size(); z++) {
      for (Cell cell = structure.get(z).cells().firstCell(); cell != null; cell = cell.succ()) {
        Vertex node = (Vertex) cell.value();
        // only unmarked vertices are ordered
        if (states.info(node).mark() != 0)
          continue;

        applyOrder(node, arcCmp, pathCmp, graph, states, editor);
      }
    }
  }

  /**
   * Applies the order defined by the comparators to the given node.
   * 
   * @param node the node to order
   * @param arcCmp the first comparator
   * @param pathCmp the second comparator
   * @param graph the underlying graph
   * @param states the state information
   * @param editor the editor
   */
  protected abstract void applyOrder(Vertex node, Comparator arcCmp, Comparator pathCmp, Graph graph,
          VertexAttributes states, Editor editor);

  protected EdgeRouting buildPlan(Graph graph, EdgeGroup structure, VertexAttributes states, Editor editor) {
    EdgeRouting routing = new EdgeRouting();
    for (int z = 0; z < structure.size(); z++) {
      for (Cell cell = structure.get(z).cells().firstCell(); cell != null; cell = cell.succ()) {
        Vertex node = (Vertex) cell.value();
        NodeInfo state = states.info(node);
        if (state.edgeCount() > 0) {
          for (Cell edgeCell = state.edges(); edgeCell != null; edgeCell = edgeCell.succ()) {
            Edge path = (Edge) edgeCell.value();
            // route each edge ending at this node through a new vertex
            if (path.target().equals(node)) {
              // One new vertex per incoming edge, so a vertex with three incoming edges gains
              // three. routing maps each new vertex to its edge, and its order is later used to
              // mark, reconnect and remove them.
              Vertex path_end = graph.newVertex();
              routing.put(path_end, path);
              SideInfo arc_info = states.info(path);
              // Flipped edges pass the new vertex and node in the other order, with both boolean
              // flags swapped, to link and attach alike.
              if (arc_info.isFlipped()) {
                editor.link(path_end, node, path, false, true);
                editor.attach(path_end, path.source(), path, false, true);
              } else {
                editor.attach(node, path_end, path, true, false);
                editor.link(path.source(), path_end, path, true, false);
              }
            }
          }
        }
      }
    }
    return routing;
  }

  /**
   * Reconnects the routed edges and removes the vertices added by {@link #buildPlan}.
   * 
   * @param routing the routing information
   * @param graph the underlying graph
   * @param states the state information
   * @param editor the editor
   */
  protected void finalizeLayout(EdgeRouting routing, Graph graph, VertexAttributes states, Editor editor) {
    // reconnect the edges first, then remove the added vertices
    Cursor position = routing.order().cursor();
    while (position.valid()) {
      Vertex vertex = position.current();
      Edge arc = routing.edgeOf(vertex);

      // The original edge is taken out while its ends are rewired and is put back by insertEdge
      // below.
      graph.detachEdge(arc);

      SideInfo orientation = states.info(arc);

      // A positive arcCount selects the top edges, their end() sides and their source points. Zero
      // selects the bottom edges, their start() sides and their target points.
      int count = vertex.arcCount();
      if (count > 0) {
        Edge in_arc = vertex.topIn();
        Edge out_arc = vertex.topOut();

        SideInfo info_in = states.info(in_arc);
        SideInfo info_out = states.info(out_arc);

        // Here arc's source end takes in_arc's side and point, and its target end takes out_arc's;
        // the else branch swaps the two. adjust is called only where the side differs from what
        // states already holds for arc.
        if (in_arc.source() == arc.target()) {
          if (info_in.end() != orientation.start())
            editor.adjust(arc, true, info_in.end());
          if (info_out.end() != orientation.end())
            editor.adjust(arc, false, info_out.end());

          graph.setSourcePoint(arc, graph.sourcePoint(in_arc));
          graph.setTargetPoint(arc, graph.sourcePoint(out_arc));
        } else {
          if (info_out.end() != orientation.start())
            editor.adjust(arc, true, info_out.end());
          if (info_in.end() != orientation.end())
            editor.adjust(arc, false, info_in.end());

          graph.setSourcePoint(arc, graph.sourcePoint(out_arc));
          graph.setTargetPoint(arc, graph.sourcePoint(in_arc));
        }
      } else {
        Edge in_arc = vertex.bottomIn();
        Edge out_arc = vertex.bottomOut();

        SideInfo info_in = states.info(in_arc);
        SideInfo info_out = states.info(out_arc);

        // Same rule for the bottom edges: if in_arc shares arc's target, in_arc supplies the
        // source end, otherwise out_arc does.
        if (in_arc.target() == arc.target()) {
          if (info_in.start() != orientation.start())
            editor.adjust(arc, true, info_in.start());
          if (info_out.start() != orientation.end())
            editor.adjust(arc, false, info_out.start());

          graph.setSourcePoint(arc, graph.targetPoint(in_arc));
          graph.setTargetPoint(arc, graph.targetPoint(out_arc));
        } else {
          if (info_out.start() != orientation.start())
            editor.adjust(arc, true, info_out.start());
          if (info_in.start() != orientation.end())
            editor.adjust(arc, false, info_in.start());

          graph.setSourcePoint(arc, graph.targetPoint(out_arc));
          graph.setTargetPoint(arc, graph.targetPoint(in_arc));
        }
      }

      graph.insertEdge(arc);

      position.next();
    }

    position = routing.order().cursor();
    if (position.valid()) {
      do {
        Vertex vertex = position.current();
        graph.detachVertex(vertex);
        position.next();
      } while (position.valid());
    }
  }

  /**
   * Creates the comparators and marks the added vertices.
   * 
   * @param routing the routing information
   * @param graph the underlying graph
   * @param structure the edge group
   * @param states the state information
   * @return the comparators for the ordering step
   */
  private Comparator[] createComparators(EdgeRouting routing, Graph graph, EdgeGroup structure,
          VertexAttributes states) {
    // Sized after buildPlan, so the indices of the added vertices fit. The factory also receives
    // fresh per-vertex and per-edge arrays and the bytes 1 and 0.
    int[] levels = new int[graph.vertexCount()];
    ComparatorFactory factory = ComparatorFactory.create(graph, structure, states, levels,
            new int[graph.vertexCount()], new byte[graph.edgeCount()], new int[graph.edgeCount()], new byte[graph
                    .edgeCount()], new int[graph.edgeCount()], (byte) 1, (byte) 0);

    // mark the added vertices
    Cursor cursor = routing.order().cursor();
    // Each added vertex gets level -1 before any comparator is built. This is the negative level
    // that PathComparator's compare tests on targets when built on this array.
    while (cursor.valid()) {
      Vertex terminal = cursor.current();
      levels[terminal.index()] = -1;
      cursor.next();
    }

    Comparator arcCmp = factory.build(true);
    // Only a SettableComparator gets its custom comparator wrapped in a RankedComparator over the
    // source order, using kind and limit. Any other result is used as built.
    if (arcCmp instanceof SettableComparator) {
      SettableComparator set = (SettableComparator) arcCmp;
      set.setCustom(new RankedComparator(graph.order(Keys.SOURCE_ORDER), set.getCustom(), kind, limit));
    }

    Comparator pathCmp = factory.build(false);
    // Same wrapping for a PathComparator, but over the target order.
    if (pathCmp instanceof PathComparator) {
      PathComparator set = (PathComparator) pathCmp;
      set.setCustom(new RankedComparator(graph.order(Keys.TARGET_ORDER), set.getCustom(), kind, limit));
    }

    return new Comparator[] { pathCmp, arcCmp };
  }
}
