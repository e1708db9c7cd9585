package app.graph;

import app.base.Cursor;
import app.base.DataMap;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeMap;
import app.base.Element;
import app.base.Vertex;
import app.base.VertexMap;
import app.table.EditableGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The graph structure: vertices and edges in order, their adjacency, vertex and edge maps and
 * data maps registered under a name. Indices and ids stay dense: removing an element renumbers
 * the ones after it.
 */
public class GraphModel implements Element, EditableGraph {
  private final List vertices = new ArrayList();
  private final List edges = new ArrayList();
  private final Map maps = new HashMap();

  public Vertex createVertex() {
    Vertex v = new Vertex(this);
    add(vertices, v);
    return v;
  }

  public Vertex newVertex() {
    return createVertex();
  }

  public Edge createEdge(Vertex source, Vertex target) {
    Edge e = new Edge(source, target);
    insertEdge(e);
    return e;
  }

  /** Puts a removed edge back between its ends, at the end of their edge lists. */
  public void insertEdge(Edge e) {
    add(edges, e);
    e.source().edges(true).add(e);
    e.target().edges(false).add(e);
  }

  /** Takes an edge out of the graph; it keeps its ends and can be inserted again. */
  public void removeEdge(Edge e) {
    e.source().edges(true).remove(e);
    e.target().edges(false).remove(e);
    remove(edges, e);
  }

  public void detachEdge(Edge e) {
    removeEdge(e);
  }

  /** Removes a vertex together with its edges. */
  public void removeVertex(Vertex v) {
    for (Object e : v.allEdges()) {
      removeEdge((Edge) e);
    }
    remove(vertices, v);
  }

  public void detachVertex(Vertex v) {
    removeVertex(v);
  }

  public int nodeCount() {
    return vertices.size();
  }

  public int vertexCount() {
    return nodeCount();
  }

  public int edgeCount() {
    return edges.size();
  }

  public Cursor vertices() {
    return new Cursor(vertices);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(edges);
  }

  public Vertex[] nodes() {
    return (Vertex[]) vertices.toArray(new Vertex[vertices.size()]);
  }

  public VertexMap newVertexMap() {
    return new VertexMap();
  }

  public EdgeMap newEdgeMap() {
    return new EdgeMap();
  }

  /** Releases a map that this graph handed out. */
  public void release(DataMap map) {
    map.clear();
  }

  public DataMap getMap(Object key) {
    return (DataMap) maps.get(key);
  }

  public void setMap(Object key, DataMap map) {
    maps.put(key, map);
  }

  public void removeMap(Object key) {
    maps.remove(key);
  }

  private static void add(List list, Object element) {
    list.add(element);
    renumber(list, list.size() - 1);
  }

  private static void remove(List list, Object element) {
    int i = list.indexOf(element);
    if (i >= 0) {
      list.remove(i);
      renumber(list, i);
    }
  }

  private static void renumber(List list, int from) {
    for (int i = from; i < list.size(); i++) {
      Object element = list.get(i);
      if (element instanceof Edge) {
        ((Edge) element).setIndex(i);
      } else {
        ((Vertex) element).setIndex(i);
      }
    }
  }
}
