package app.layout.hierarchic;

import app.base.Cursor;
import app.base.Vertex;
import app.base.VertexMap;
import app.layout.Graph;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Numbers the layers that the vertices of a graph use.
 */
public class LevelCounter {
  /**
   * Gives each vertex in order the rank of its layer among the used layers, 0 for the least, and
   * returns the number of used layers.
   */
  public int count(Graph graph, VertexMap layers, VertexMap order) {
    Map ranks = new TreeMap();
    for (Cursor c = graph.vertices(); c.valid(); c.next()) {
      ranks.put(new Integer(layers.getInt(c.current())), null);
    }
    int n = 0;
    for (Iterator it = ranks.entrySet().iterator(); it.hasNext(); ) {
      ((Map.Entry) it.next()).setValue(new Integer(n++));
    }
    for (Cursor c = graph.vertices(); c.valid(); c.next()) {
      Vertex v = c.current();
      order.set(v, ranks.get(new Integer(layers.getInt(v))));
    }
    return n;
  }
}
