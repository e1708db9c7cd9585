/*
 * Builds a three-node view graph whose third node is a table node with two columns and one row. It
 * writes the graph as GraphML into memory through a TableGraphMLHandler and prints the text. It
 * then reads the bytes into a fresh graph and prints each node, edge and table found there.
 * Finally it builds a five-vertex, two-layer graph with four edges and runs an ordering pass whose
 * applyOrder only prints each vertex's out-edges sorted by the comparator the pass gives.
 */
package app.example;

import app.base.Cursor;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Vertex;
import app.graphml.io.TableGraphMLHandler;
import app.layout.Graph;
import app.layout.hierarchic.incremental.EdgeGroup;
import app.layout.hierarchic.incremental.Editor;
import app.layout.hierarchic.incremental.OrderingPass;
import app.layout.hierarchic.incremental.TypedSequenceItem;
import app.layout.hierarchic.incremental.VertexAttributes;
import app.table.Label;
import app.table.Realizer;
import app.table.ViewGraph;
import app.table.model.Table;
import app.table.model.TableColumn;
import app.table.model.TableRow;
import app.table.support.TableManager;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Writes a small view graph with a table as GraphML, reads it back, and runs an ordering pass on
 * a layered graph.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    ViewGraph graph = new ViewGraph();
    Vertex a = node(graph, "a", 0);
    Vertex b = node(graph, "b", 60);
    Vertex lanes = node(graph, "lanes", 120);
    // The type is changed after creation because node() always makes a BasicNode realizer.
    graph.getRealizer(lanes).type = "TableNode";
    graph.setRealizer(graph.createEdge(a, b), new Realizer("PolylineEdge"));
    Table table = new Table();
    for (int i = 0; i < 2; i++) {
      // The new column sits at index i, so the width line below gives column 0 a width of 40 and
      // column 1 a width of 60 (40 + 20 * 1).
      table.columns.add(new TableColumn());
      ((TableColumn) table.columns.get(i)).width = 40 + 20 * i;
    }
    table.rows.add(new TableRow());
    ((TableRow) table.rows.get(0)).height = 30;
    // Hands the table for the lanes node to a TableManager built on this graph before the write.
    new TableManager(graph).setTable(lanes, table);

    TableGraphMLHandler handler = new TableGraphMLHandler();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    handler.write(graph, out);
    System.out.println("GraphML:\n" + out.toString("UTF-8"));

    // a graph with a table manager is read through the table graph input handler
    ViewGraph copy = new ViewGraph();
    // The manager is not stored; the tables are looked up again through
    // TableManager.forGraph(copy) further down.
    new TableManager(copy);
    handler.read(copy, new ByteArrayInputStream(out.toByteArray()));
    System.out.println("Read back:");
    for (Cursor c = copy.vertices(); c.valid(); c.next()) {
      Realizer r = copy.getRealizer(c.current());
      System.out.println("  node " + c.current() + " " + r.type + " '" + r.label.text + "'");
    }
    for (EdgeCursor c = copy.edges(); c.valid(); c.next()) {
      System.out.println("  edge " + c.current() + " " + copy.getRealizer(c.current()).type);
    }
    for (Object t : TableManager.forGraph(copy).getTables()) {
      Table read = (Table) t;
      System.out.println("  table: " + read.columns.size() + " columns, " + read.rows.size() + " rows");
    }
    order();
  }

  /**
   * Gives each vertex a BasicNode realizer framed 40 by 30 at (x, 0), so nodes at x = 0, 60 and
   * 120 leave gaps of 20 between them.
   */
  private static Vertex node(ViewGraph graph, String text, double x) {
    Vertex v = graph.createVertex();
    Realizer r = new Realizer("BasicNode");
    r.geometry = new Rectangle2D.Double(x, 0, 40, 30);
    r.label = new Label(text);
    graph.setRealizer(v, r);
    return v;
  }

  /**
   * Two layers, v0 and v1 over v2, v3 and v4; the pass prints each node's out-edges in the order
   * its comparator gives, the parts routed through the added vertices v5 to v8 included.
   */
  private static void order() {
    Graph graph = new Graph();
    EdgeGroup layers = new EdgeGroup();
    // Both layers are added the same way; get(0) and get(1) below refer to them in the order they
    // were added.
    layers.addLayer((byte) 0, 0);
    layers.addLayer((byte) 0, 0);
    VertexAttributes attrs = new VertexAttributes();
    TypedSequenceItem[] infos = new TypedSequenceItem[5];
    for (int i = 0; i < 5; i++) {
      Vertex v = graph.createVertex();
      attrs.set(v, infos[i] = new TypedSequenceItem((byte) 0, null, null, null));
      // The test i < 2 puts v0 and v1 in the first layer and v2, v3 and v4 in the second.
      layers.get(i < 2 ? 0 : 1).add(v);
    }
    // Each pair is {source index, target index} into nodes(), which follows creation order, giving
    // the edges v0->v4, v0->v2, v1->v3 and v0->v3.
    int[][] ends = {{0, 4}, {0, 2}, {1, 3}, {0, 3}};
    for (int i = 0; i < ends.length; i++) {
      Edge e = graph.createEdge(graph.nodes()[ends[i][0]], graph.nodes()[ends[i][1]]);
      attrs.set(e, new VertexAttributes.Sides(false, null, null));
      // The edge goes to the items of both its source vertex and its target vertex.
      infos[ends[i][0]].createItems(e);
      infos[ends[i][1]].createItems(e);
    }
    System.out.println("Order:");
    new OrderingPass() {
      public void prepare(Graph graph, EdgeGroup layers, VertexAttributes attrs, Editor editor) {
      }

      protected void applyOrder(Vertex node, Comparator arcCmp, Comparator pathCmp, Graph graph,
          VertexAttributes attrs, Editor editor) {
        // The out-edges are copied before sorting because edges(true) returns the vertex's live
        // list, and sorting that list would change the vertex's own edge order.
        List out = new ArrayList(node.edges(true));
        Collections.sort(out, arcCmp);
        System.out.println("  out-edges of " + node + ": " + out);
      }
    }.execute(graph, layers, attrs, new Editor(graph, attrs));
  }
}
