/*
 * Builds a view graph with two nodes, a parent node, two edges, realizers of several kinds, a
 * "common" data map and optionally a table. It also turns a graph into GraphML text and back
 * through a TableGraphMLHandler, all in memory. write and read both use UTF-8, so text from write
 * can go to read unchanged.
 */
package app.graphml.io;

import app.base.DataMap;
import app.base.Edge;
import app.base.Vertex;
import app.graph.GraphModel;
import app.table.Label;
import app.table.Realizer;
import app.table.ViewGraph;
import app.table.model.Table;
import app.table.model.TableColumn;
import app.table.model.TableRow;
import app.table.support.TableManager;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Builds the graphs the tests write and read. */
class Fixture {
  static final BufferedImage IMAGE = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);

  static {
    // Sets only the pixel at x 1; the pixel at x 0 keeps its initial value.
    IMAGE.setRGB(1, 0, 0xff102030);
  }

  /** A view graph holding every kind of view data; with tables, a table node and label models. */
  static ViewGraph view(boolean tables) {
    ViewGraph g = new ViewGraph();
    g.title = "Plan";
    Vertex a = g.createVertex(), b = g.createVertex(), group = g.createVertex();
    // Two edges in opposite directions, so a and b are each both a source and a target.
    Edge ab = g.createEdge(a, b), ba = g.createEdge(b, a);
    Realizer r = new Realizer("BasicNode");
    r.geometry = new Rectangle2D.Double(1, 2, 30, 20);
    r.fill = Color.RED;
    r.line = new BasicStroke(2, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
        new float[] {4, 2}, 0);
    r.label = new Label("a");
    r.label.font = new Font("Serif", Font.BOLD, 12);
    r.label.color = Color.BLUE;
    r.ports = new Point2D[] {new Point2D.Double(1, -1)};
    r.parent = group;
    // The node's data is a list mixing a string, an integer, a double and a boolean.
    r.data = Arrays.asList(new Object[] {"x", new Integer(3), new Double(2.5), Boolean.TRUE});
    r.selected = true;
    g.setRealizer(a, r);
    r = new Realizer("ImageNode");
    r.geometry = new Ellipse2D.Double(40, 0, 10, 10);
    r.extra = IMAGE;
    r.parent = group;
    g.setRealizer(b, r);
    // The third node is a table node when tables is true and a group node otherwise; a and b name
    // it as parent either way.
    r = new Realizer(tables ? "TableNode" : "GroupNode");
    r.geometry = new RoundRectangle2D.Double(0, 0, 60, 40, 5, 5);
    r.extra = IMAGE;
    r.label = new Label("lane");
    g.setRealizer(group, r);
    r = new Realizer("ArcEdge");
    r.geometry = new Arc2D.Double(0, 0, 40, 20, 0, 180, Arc2D.OPEN);
    r.fill = Color.GREEN;
    r.line = new BasicStroke(1);
    r.arrow = "standard";
    r.label = new Label("ab");
    // This edge label's model is a plain number; with tables, node labels get a column or a row as
    // their model.
    r.label.model = new Double(0.5);
    r.ports = new Point2D[] {new Point2D.Double(0, 5), new Point2D.Double(0, -5)};
    r.selected = true;
    g.setRealizer(ab, r);
    r = new Realizer("PathEdge");
    GeneralPath path = new GeneralPath();
    path.moveTo(0, 0);
    path.quadTo(5, 5, 10, 0);
    // The path mixes a move, a quadratic and a cubic segment and a close, with one coordinate that
    // is not whole.
    path.curveTo(1, 2, 3, 4, 5.5f, 6);
    path.closePath();
    r.geometry = path;
    g.setRealizer(ba, r);
    // The common map is keyed by the graph itself and by a node, and later by a table column,
    // since CommonIOHandler reads values for any element.
    DataMap common = new DataMap();
    common.set(g, "graph note");
    common.set(a, new Long(7));
    g.setMap("common", common);
    if (tables) {
      Table table = new Table();
      TableColumn c = new TableColumn();
      c.width = 30;
      // The first column keeps the default width 0 and the second has 30, so the two widths
      // differ.
      table.columns.add(new TableColumn());
      table.columns.add(c);
      TableRow row = new TableRow();
      row.height = 40;
      table.rows.add(row);
      // Constructing the manager registers it with g, so TableManager.forGraph finds it; the group
      // node then shows the table.
      new TableManager(g).setTable(group, table);
      // These label models are the table's own column and row objects.
      g.getRealizer(group).label.model = c;
      g.getRealizer(a).label.model = row;
      common.set(c, "second column");
    }
    return g;
  }

  static String write(TableGraphMLHandler handler, GraphModel graph) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    handler.write(graph, out);
    // Decodes the bytes as UTF-8, the charset read uses to encode the text again.
    return out.toString("UTF-8");
  }

  static void read(TableGraphMLHandler handler, GraphModel graph, String text) throws IOException {
    handler.read(graph, new ByteArrayInputStream(text.getBytes("UTF-8")));
  }
}
