/*
 * Exercises the helper types of the incremental sequencing code on a three-vertex graph. The tests
 * cover sequence items with their edge lists and mark values, comparators that order edges by rank
 * bytes and nodes by their slot in a layer, an iterator over layers, and collecting top-level
 * nodes from a tree built over the graph.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.base.Edge;
import app.base.Vertex;
import app.layout.Graph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class SequenceItemsTest {
  private final Graph graph = new Graph();
  private final Vertex u = graph.createVertex();
  private final Vertex v = graph.createVertex();
  private final Vertex w = graph.createVertex();

  @Test
  public void items() {
    Edge e1 = graph.createEdge(u, v);
    Edge e2 = graph.createEdge(v, w);
    NodeSequenceItem n = new NodeSequenceItem(e1, null, u, null);
    assertEquals(0, n.edgeCount());
    // A node item starts empty, and one createItems call records e2 and sets the mark to 9. A
    // second call is refused with UnsupportedOperationException.
    n.createItems(e2);
    assertEquals(9, n.mark());
    assertEquals(1, n.edgeCount());
    assertSame(e2, n.edges().value());
    try {
      n.createItems(e1);
      fail();
    } catch (UnsupportedOperationException expected) {
    }
    // A list item accepts repeated createItems calls and keeps edges in call order, so e2 follows
    // e1. Its mark is 10, a chain item's is 11, and a typed item built with type 0 has mark 0.
    ListSequenceItem list = new ListSequenceItem(e1, null);
    list.createItems(e1);
    list.createItems(e2);
    assertEquals(10, list.mark());
    assertEquals(2, list.edgeCount());
    assertSame(e2, list.getItems().succ().value());
    assertEquals(11, new ChainSequenceItem(0, 1, new Edge[] {e1}, null).mark());
    assertEquals(0, new TypedSequenceItem((byte) 0, null, null, null).mark());
  }

  @Test
  public void orders() {
    List edges = new ArrayList();
    for (int i = 0; i < 4; i++) {
      edges.add(graph.createEdge(u, v));
    }
    List sorted = new ArrayList(edges);
    // Rank bytes 3,-2,1,-2 belong to edges 0 to 3. The expected result puts edge 2 (rank 1) first,
    // then edge 0 (rank 3), then edges 1 and 3. These two share -2 and keep their input order
    // because Collections.sort is stable.
    Collections.sort(sorted, new NodeRankComparator(new byte[] {3, -2, 1, -2}));
    assertEquals(Arrays.asList(edges.get(2), edges.get(0), edges.get(1), edges.get(3)), sorted);
    EdgeGroup layers = new EdgeGroup();
    layers.addLayer((byte) 0, 0);
    layers.addLayer((byte) 0, 0);
    // Layer 1 receives w, u, v in that order, and the comparator sorts u,v,w into that same
    // insertion order.
    layers.get(1).add(w);
    layers.get(1).add(u);
    layers.get(1).add(v);
    List nodes = Arrays.asList(new Object[] {u, v, w});
    Collections.sort(nodes, new NodeCoordinateComparator(new NodeSequencer(layers)));
    assertEquals(Arrays.asList(new Object[] {w, u, v}), nodes);
    // The iterator reads the layer list live, so a layer added after iteration began is still
    // returned. Three next calls yield layers 0, 1 and 2, then hasNext is false and next throws
    // NoSuchElementException.
    ArcIterator it = new ArcIterator(layers);
    assertSame(layers.get(0).cells(), it.next());
    layers.addLayer((byte) 0, 0);
    it.next();
    assertSame(layers.get(2).cells(), it.next());
    assertFalse(it.hasNext());
    try {
      it.next();
      fail();
    } catch (NoSuchElementException expected) {
    }
  }

  @Test
  public void topLevel() {
    graph.createEdge(u, v);
    graph.createEdge(v, w);
    Vertex x = graph.createVertex();
    // The graph has the chain u→v→w plus the edgeless vertex x. Visiting w adds u, and visiting x
    // adds x itself, in visit order.
    TreeBuilder tree = new TreeBuilder(graph);
    tree.prepare();
    List top = new ArrayList();
    TopLevelCollector c = new TopLevelCollector(tree, top);
    c.visit(w, tree.parent(w));
    c.visit(x, tree.parent(x));
    assertEquals(Arrays.asList(new Object[] {u, x}), top);
  }
}
