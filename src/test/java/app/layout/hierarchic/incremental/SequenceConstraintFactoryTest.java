/*
 * Tests that a sequence constraint factory built on a parent graph model registers its own
 * constraint graph under the parent's constraint-graph key. It also checks that before/after and
 * start/end calls become nodes, edges and marks in that graph, and that dispose clears its data. A
 * second test checks that null arguments throw IllegalArgumentException and add no nodes.
 */
package app.layout.hierarchic.incremental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.base.DataMap;
import app.base.Vertex;
import app.graph.GraphModel;
import java.util.Map;
import org.junit.Test;

public class SequenceConstraintFactoryTest {
  @Test
  public void constraintGraph() {
    GraphModel parent = new GraphModel();
    SequenceConstraintFactory f = new SequenceConstraintFactory(parent);
    GraphModel g = (GraphModel) parent.getMap(ConstraintFactory.CONSTRAINT_GRAPH_KEY).get(parent);
    assertSame(f.getGraph(), g);
    // Six calls over five distinct ids, of which only the four before/after calls add edges, so
    // the graph holds the chain z→a→b→c→d with 5 nodes and 4 edges.
    f.addBefore("b", "a");
    f.addAfter("b", "c");
    f.addAfterId("c", "d");
    f.addBeforeId("a", "z");
    f.addToStart("z");
    f.addToEndId("d");
    assertEquals(5, g.nodeCount());
    assertEquals(4, g.edgeCount());
    Map ids = (Map) g.getMap(SequenceKeys.id2NodeKey).get(null);
    String order = "zabcd";
    // Walks the expected order z,a,b,c,d: each of the first four nodes has one arc, and it leads
    // to the next letter.
    for (int i = 0; i < 4; i++) {
      Vertex v = (Vertex) ids.get(order.substring(i, i + 1));
      assertSame(ids.get(order.substring(i + 1, i + 2)), v.firstOutEdge().target());
      assertEquals(1, v.arcCount());
    }
    // The start-marked node maps to TRUE, the end-marked one to FALSE, and unmarked nodes to null.
    DataMap marks = g.getMap(SequenceKeys.headTailKey);
    assertSame(Boolean.TRUE, marks.get(ids.get("z")));
    assertSame(Boolean.FALSE, marks.get(ids.get("d")));
    assertNull(marks.get(ids.get("a")));
    f.dispose();
    assertNull(parent.getMap(ConstraintFactory.CONSTRAINT_GRAPH_KEY));
    assertNull(g.getMap(SequenceKeys.id2NodeKey));
    assertNull(g.getMap(SequenceKeys.headTailKey));
    // The map fetched before dispose no longer returns values, so dispose empties the maps and
    // does not only unregister them.
    assertNull(marks.get(ids.get("z")));
    // After dispose any further add fails with IllegalStateException.
    try {
      f.addToEnd("x");
      fail();
    } catch (IllegalStateException expected) {
    }
  }

  @Test
  public void nullArgumentsChangeNothing() {
    // A null parent is accepted, and getGraph still returns an empty graph.
    SequenceConstraintFactory f = new SequenceConstraintFactory(null);
    Object[][] calls = {{"x", null}, {null, "x"}};
    // For i 0 to 4 the two argument shapes alternate: 0-1 call addBefore with a null second or
    // first id, 2-3 call addAfterId the same way, and 4 calls addToStart(null). Each call must
    // throw.
    for (int i = 0; i < 5; i++) {
      Object[] c = calls[i % 2];
      try {
        if (i < 2) {
          f.addBefore(c[0], c[1]);
        } else if (i < 4) {
          f.addAfterId(c[0], c[1]);
        } else {
          f.addToStart(null);
        }
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
    assertEquals(0, ((GraphModel) f.getGraph()).nodeCount());
    f.dispose();
  }
}
