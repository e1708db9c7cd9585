/*
 * Tests reading GraphML back in. Most tests write a graph with TableGraphMLHandler through
 * Fixture, read the text into a fresh GraphModel or ViewGraph, and compare the graph state or the
 * rewritten text. Other tests switch one "ignore" input property off through
 * GraphMLWriteTest.strict and expect the read to throw IllegalArgumentException. The remaining
 * tests check that the first registered handler factory decides how a Data element is read, and
 * which label model element LabelModelParser picks. The DOM documents they use come from the
 * namespace-aware parser in parse.
 */
package app.graphml.io;

import app.base.DataMap;
import app.base.Vertex;
import app.graph.GraphModel;
import app.graphml.input.ElementHandler;
import app.graphml.input.HandlerQuery;
import app.graphml.input.InputConfiguration;
import app.graphml.input.InputHandlerFactory;
import app.graphml.input.ReadContext;
import app.table.Realizer;
import app.table.ViewGraph;
import app.table.model.Table;
import app.table.support.TableManager;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class GraphMLReadTest {
  /**
   * Turns a short property name into the full property key by prefixing the package path, then
   * delegates to GraphMLWriteTest.strict, which sets that key to false on both the input and the
   * output configuration.
   */
  static TableGraphMLHandler strict(String property) {
    return GraphMLWriteTest.strict("y.io.graphml." + property);
  }

  /** Writes the graph, reads the text into the target and checks that it writes the same text. */
  static String roundTrip(GraphModel graph, GraphModel target) throws Exception {
    // One handler both writes and reads, so the same serializer set is used in both directions;
    // comparing the second write with the first catches anything lost or altered on the way in.
    TableGraphMLHandler h = new TableGraphMLHandler();
    String text = Fixture.write(h, graph);
    Fixture.read(h, target, text);
    assertEquals(text, Fixture.write(h, target));
    return text;
  }

  /**
   * Passes only when reading throws IllegalArgumentException; a read that completes reaches
   * fail(), and any other exception type propagates and fails the test as well.
   */
  static void fails(TableGraphMLHandler h, String text) throws Exception {
    try {
      Fixture.read(h, new ViewGraph(), text);
      fail();
    } catch (IllegalArgumentException e) {
      // not ignored
    }
  }

  static Document parse(String text) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness makes getLocalName return element names, which labelModelFound relies
    // on.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
  }

  @Test
  public void roundTripPlainGraph() throws Exception {
    GraphModel g = new GraphModel();
    Vertex a = g.createVertex();
    // The edge runs from a second vertex into a, which was created first; the asserts check that
    // this order survives, so read.nodes()[0] is the edge target and carries the value 4.
    g.createEdge(g.createVertex(), a);
    DataMap common = new DataMap();
    common.set(a, new Integer(4));
    g.setMap("common", common);
    GraphModel read = new GraphModel();
    roundTrip(g, read);
    assertEquals(2, read.nodeCount());
    assertSame(read.nodes()[0], read.edges().current().target());
    assertEquals(new Integer(4), read.getMap("common").get(read.nodes()[0]));
  }

  @Test
  public void roundTripViewGraph() throws Exception {
    ViewGraph read = new ViewGraph();
    // Besides title, geometry, fill, font, group parent and arrow, the asserts check that the
    // image shared by nodes 1 and 2 is read back as one object (assertSame), not as two copies.
    roundTrip(Fixture.view(false), read);
    assertEquals("Plan", read.title);
    Vertex[] nodes = read.nodes();
    Realizer a = read.getRealizer(nodes[0]);
    assertEquals(new Rectangle2D.Double(1, 2, 30, 20), a.geometry);
    assertEquals(Color.RED, a.fill);
    assertEquals(new Font("Serif", Font.BOLD, 12), a.label.font);
    assertSame(nodes[2], a.parent);
    assertTrue(read.getRealizer(nodes[1]).extra instanceof BufferedImage);
    assertSame(read.getRealizer(nodes[1]).extra, read.getRealizer(nodes[2]).extra);
    assertEquals(0xff102030, ((BufferedImage) read.getRealizer(nodes[2]).extra).getRGB(1, 0));
    assertEquals("standard", read.getRealizer(read.edges().current()).arrow);
  }

  @Test
  public void roundTripTables() throws Exception {
    ViewGraph read = new ViewGraph();
    // The manager is attached to the target before reading, and forGraph(read) later finds the
    // tables for it; the asserts check that label models resolve to the very column and row
    // objects of the read table.
    new TableManager(read);
    roundTrip(Fixture.view(true), read);
    Vertex group = read.nodes()[2];
    Table table = TableManager.forGraph(read).getTable(group);
    assertSame(table.columns.get(1), read.getRealizer(group).label.model);
    assertSame(table.rows.get(0), read.getRealizer(read.nodes()[0]).label.model);
    assertEquals("second column", read.getMap("common").get(table.columns.get(1)));
  }

  @Test
  public void customSerializerReadsBack() throws Exception {
    ViewGraph g = Fixture.view(false);
    g.getRealizer(g.nodes()[0]).type = "Mine";
    g.getRealizer(g.nodes()[0]).extra = "x";
    TableGraphMLHandler h = new TableGraphMLHandler();
    // The same Custom serializer is registered for writing and reading, so the "Mine" realizer
    // gets back both its type and its extra value from the custom attribute.
    h.addSerializer(new GraphMLWriteTest.Custom("Mine"));
    ViewGraph read = new ViewGraph();
    Fixture.read(h, read, Fixture.write(h, g));
    assertEquals("Mine", read.getRealizer(read.nodes()[0]).type);
    assertEquals("x", read.getRealizer(read.nodes()[0]).extra);
  }

  @Test
  public void firstFactoryWins() throws Exception {
    Document doc = parse("<graphml><Data type=\"String\">v</Data></graphml>");
    final ElementHandler other = new ElementHandler() {
      public Object parse(Element element, ReadContext context) {
        return "other";
      }
    };
    // Installs its handler unconditionally, for every query it is given.
    InputHandlerFactory late = new InputHandlerFactory() {
      public void installHandler(HandlerQuery query) {
        query.setHandler(other);
      }
    };
    InputConfiguration c = new InputConfiguration(new GraphModel(), doc, new ArrayList());
    // With DataSerializer added first, its handler reads the Data element as the String "v" and
    // the later factory does not override it; swapping the order lets the unconditional factory
    // win and yield "other".
    c.addHandlerFactory(new DataSerializer());
    c.addHandlerFactory(late);
    Node data = ReadContext.first(doc.getDocumentElement());
    assertEquals("v", c.readValue(data));
    c = new InputConfiguration(new GraphModel(), doc, new ArrayList());
    c.addHandlerFactory(late);
    c.addHandlerFactory(new DataSerializer());
    assertEquals("other", c.readValue(data));
  }

  @Test
  public void ignoreProperties() throws Exception {
    String text = Fixture.write(new TableGraphMLHandler(), Fixture.view(true));
    // an unknown realizer element is skipped
    String unknown = text.replace("<BasicNode/>", "<Odd/>").replace("<ArcEdge/>", "<Odd/>");
    ViewGraph read = new ViewGraph();
    Fixture.read(new TableGraphMLHandler(), read, unknown);
    assertNull(read.getRealizer(read.nodes()[0]).type);
    assertNull(read.getRealizer(read.edges().current()).type);
    assertEquals("PathEdge", read.getRealizer(read.nodes()[1].firstOutEdge()).type);
    // The same text must fail once unknown realizers are no longer ignored.
    fails(strict("input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS"), unknown);
    // an unknown shared resource is passed over
    String resource = text.replace("ref=\"r0\"", "ref=\"r9\"");
    read = new ViewGraph();
    Fixture.read(new TableGraphMLHandler(), read, resource);
    assertNull(read.getRealizer(read.nodes()[1]).extra);
    fails(strict("input.DeserializationProperties.IGNORE_RESOURCE_ERRORS"), resource);
    // an unknown label model column is passed over when the labels are postprocessed
    String column = text.replace("ref=\"column_0\"", "ref=\"column_9\"");
    read = new ViewGraph();
    new TableManager(read);
    Fixture.read(new TableGraphMLHandler(), read, column);
    assertNull(read.getRealizer(read.nodes()[2]).label);
    assertEquals("a", read.getRealizer(read.nodes()[0]).label.text);
    read = new ViewGraph();
    new TableManager(read);
    try {
      // With postprocessor errors no longer ignored, the same bad column reference must throw.
      Fixture.read(strict("graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS"), read,
          column);
      fail();
    } catch (IllegalArgumentException e) {
      // not ignored
    }
  }

  @Test
  public void labelModelFound() throws Exception {
    // The first child of LabelModel is an unknown element x, followed by two known models.
    Element label = parse("<Label><Font/><LabelModel><x/><RowNodeLabelModel/>"
        + "<ColumnNodeLabelModel/></LabelModel></Label>").getDocumentElement();
    LabelModelParser parser = new LabelModelParser(label);
    // The parser passes over x and returns the first known model element, RowNodeLabelModel, which
    // getModelNames also lists first.
    Node model = parser.parse();
    assertEquals("RowNodeLabelModel", model.getLocalName());
    assertEquals("RowNodeLabelModel", LabelModelParser.getModelNames(parser)[0]);
    // Started on the Font element, which has no LabelModel child, the parser returns null.
    assertNull(new LabelModelParser(ReadContext.first(label)).parse());
  }
}
