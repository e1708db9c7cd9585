/*
 * Tests writing GraphML with TableGraphMLHandler. Each test builds a GraphModel or the ViewGraph
 * from Fixture.view, writes it to text and checks the text, mostly by parsing it and counting
 * elements by local name through count. The file also supplies test doubles that GraphMLReadTest
 * uses: Custom, a serializer and serializer factory for one realizer type that stores the
 * realizer's extra value in a custom attribute, and strict, a handler that turns one named
 * property off. Other tests cover adding and removing serializers, a typed data serializer,
 * precedence between serializers, unknown realizers, empty values and shared resources.
 */
package app.graphml.io;

import app.base.DataMap;
import app.base.Vertex;
import app.graph.GraphModel;
import app.graphml.input.InputConfiguration;
import app.graphml.input.ReadContext;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.KeyAttribute;
import app.graphml.output.OutputConfiguration;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;
import app.table.Realizer;
import app.table.TypedValue;
import app.table.ViewGraph;

import org.junit.Test;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class GraphMLWriteTest {
  /** Parses the text (so it must be well-formed) and counts the elements of a name. */
  static int count(String text, String name) throws Exception {
    // The "*" namespace wildcard counts elements of that local name in any namespace; a malformed
    // text makes the parser throw instead of returning a count.
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")))
        .getElementsByTagNameNS("*", name).getLength();
  }

  /** A serializer of the given realizer type that writes the realizer's extra value as text. */
  static class Custom implements Serializer, SerializerFactory {
    final String name;

    Custom(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    public void write(Realizer r, WriteContext c) {
      // The value goes out as the custom attribute, and read stores that attribute back as a
      // String.
      c.getWriter().attr("custom", r.extra);
    }

    public void read(Realizer r, Element e, ReadContext c) {
      r.extra = e.getAttribute("custom");
    }

    /**
     * As a factory it answers only for its own type name and returns null for any other type,
     * which leaves those types to other serializers.
     */
    public Serializer createSerializer(String type) {
      return name.equals(type) ? this : null;
    }
  }

  /** A handler that sets the given input and output properties to false. */
  static TableGraphMLHandler strict(final String property) {
    // Each override calls the superclass first so all default properties are in place, then sets
    // only the given key to FALSE; the key is set on both sides, so one handler serves strict
    // reading and strict writing.
    return new TableGraphMLHandler() {
      protected void configureOutputProperties(GraphModel g, OutputConfiguration c) {
        super.configureOutputProperties(g, c);
        c.setProperty(property, Boolean.FALSE);
      }

      protected void configureInputProperties(GraphModel g, InputConfiguration c) {
        super.configureInputProperties(g, c);
        c.setProperty(property, Boolean.FALSE);
      }
    };
  }

  @Test
  public void writesPlainGraph() throws Exception {
    GraphModel g = new GraphModel();
    Vertex a = g.createVertex();
    g.createEdge(a, g.createVertex());
    g.createEdge(a, g.createVertex());
    DataMap common = new DataMap();
    common.set(a, "note");
    g.setMap("common", common);
    // Expected: 3 node elements and 15 key elements, though only the one DataMap value for vertex
    // a yields a data element; the second edge is written as e1 from n0 to n2, so ids follow
    // creation order.
    String text = Fixture.write(new TableGraphMLHandler(), g);
    assertEquals(3, count(text, "node"));
    assertEquals(15, count(text, "key"));
    assertTrue(text.contains("<edge id=\"e1\" source=\"n0\" target=\"n2\"/>"));
    assertEquals(1, count(text, "data"));
    assertTrue(text.contains(">note</Data>"));
  }

  @Test
  public void writesViewData() throws Exception {
    String text = Fixture.write(new TableGraphMLHandler(), Fixture.view(false));
    assertEquals(2, count(text, "edge"));
    // every data handler but the three of tables writes data here
    for (int key = 0; key < 15; key++) {
      assertEquals(key >= 8 && key <= 10, !text.contains("key=\"d" + key + "\""));
    }
    String[] names = {"Rect", "Shape", "Arc", "Path", "Color", "LineType", "Label", "Font", "Port",
        "Point", "Group", "List", "Data", "BasicNode", "ImageNode", "GroupNode", "ArcEdge",
        "PathEdge", "Resource", "Image"};
    for (int i = 0; i < names.length; i++) {
      assertTrue(names[i], count(text, names[i]) > 0);
    }
    assertEquals(0, count(text, "tables"));
  }

  @Test
  public void writesTables() throws Exception {
    String text = Fixture.write(new TableGraphMLHandler(), Fixture.view(true));
    assertEquals(1, count(text, "table"));
    assertTrue(text.contains("<Table ref=\"table_0\"/>"));
    // Collects the column ids in the order their column elements appear in the text.
    Matcher m = Pattern.compile("<column id=\"(\\w+)\">").matcher(text);
    List ids = new ArrayList();
    while (m.find()) {
      ids.add(m.group(1));
    }
    // the column of the label model was asked for first
    assertEquals("[column_1, column_0]", ids.toString());
    // The label model's column is table column 1 (see the read test), yet it carries the id
    // column_0, because that column was asked for first; the column elements themselves appear
    // with column_1 first.
    assertTrue(text.contains("<ColumnNodeLabelModel ref=\"column_0\"/>"));
    assertTrue(text.contains("<RowNodeLabelModel ref=\"row_0\"/>"));
    // Row data is written as nested data elements: the row's d10 value is the Double 40.0, and the
    // String "second column" from the common map appears under key d0.
    assertTrue(text.matches(
        "(?s).*<row id=\"row_0\">\\s*<data key=\"d10\">\\s*<Data type=\"Double\">40.0<.*"));
    assertTrue(text.matches("(?s).*<data key=\"d0\">\\s*<Data type=\"String\">second column<.*"));
  }

  @Test
  public void customSerializers() throws Exception {
    TableGraphMLHandler h = new TableGraphMLHandler();
    ViewGraph g = Fixture.view(false);
    Realizer r = g.getRealizer(g.nodes()[0]);
    r.type = "Mine";
    r.extra = "1";
    Realizer e = g.getRealizer(g.edges().current());
    e.type = "MineEdge";
    e.extra = "2";
    Custom node = new Custom("Mine");
    Custom edge = new Custom("MineEdge");
    h.addSerializer(node);
    // The node serializer is added directly and the edge one through its factory role; either way,
    // the realizer is written as an element named by its type, carrying the custom attribute.
    h.addSerializerFactory(edge);
    String text = Fixture.write(h, g);
    assertTrue(text.contains("<Mine custom=\"1\"/>"));
    assertTrue(text.contains("<MineEdge custom=\"2\"/>"));
    // After both are removed, nothing writes the Mine types, so neither element name appears.
    h.removeSerializer(node);
    h.removeSerializerFactory(edge);
    text = Fixture.write(h, g);
    assertEquals(0, count(text, "Mine") + count(text, "MineEdge"));
    try {
      // Registering a null serializer or factory is refused with IllegalArgumentException.
      h.addSerializer(null);
      fail();
    } catch (IllegalArgumentException x) {
      // refused
    }
    try {
      h.addSerializerFactory(null);
      fail();
    } catch (IllegalArgumentException x) {
      // refused
    }
  }

  /**
   * Typed data serializer for the map named weight: getTypeName supplies "decimal" for the key
   * declaration, and writeTypedValue writes the value as text after "w=".
   */
  static class Weights extends AbstractTypedSerializer {
    public String getName() {
      return "weight";
    }

    protected String getTypeName() {
      return "decimal";
    }

    protected void writeTypedValue(TypedValue value, OutputWriter writer, WriteContext context) {
      writer.text("w=" + value.getValue());
    }
  }

  @Test
  public void typedSerializer() throws Exception {
    Weights weights = new Weights();
    List attributes = new ArrayList(weights.getAttributes());
    // The third key attribute carries the type name.
    assertEquals("yfiles.type", ((KeyAttribute) attributes.get(2)).name);
    TableGraphMLHandler h = new TableGraphMLHandler();
    h.addOutputDataHandler(weights);
    GraphModel g = new GraphModel();
    DataMap map = new DataMap();
    // Only the TypedValue entry is written; the plain String entry yields no data element, so
    // there is one data element in all.
    map.set(g.createVertex(), new TypedValue("1.5"));
    map.set(g.createVertex(), "not typed");
    g.setMap("weight", map);
    String text = Fixture.write(h, g);
    // The added handler takes the next key id, d15, after the 15 built-in keys, with its type
    // attribute set to decimal.
    assertTrue(text.contains(
        "<key attr.name=\"weight\" for=\"all\" id=\"d15\" yfiles.type=\"decimal\"/>"));
    assertTrue(text.contains("<data key=\"d15\">w=1.5</data>"));
    assertEquals(1, count(text, "data"));
  }

  @Test
  public void writeRules() throws Exception {
    ViewGraph g = Fixture.view(false);
    TableGraphMLHandler h = new TableGraphMLHandler();
    // newest first: the later of two serializers for one type writes
    h.addSerializer(new Custom("BasicNode"));
    h.addSerializer(new Custom("BasicNode") {
      public void write(Realizer r, WriteContext c) {
        c.getWriter().attr("newest", "yes");
      }
    });
    // Of two serializers registered for BasicNode, the later one writes.
    assertTrue(Fixture.write(h, g).contains("<BasicNode newest=\"yes\"/>"));
    // a realizer that no serializer takes is skipped, or an error when unknown ones are not ignored
    g.getRealizer(g.nodes()[0]).type = "Unknown";
    String text = Fixture.write(new TableGraphMLHandler(), g);
    assertFalse(text.contains("Unknown"));
    // Splitting into 3 pieces means key d11 occurs exactly twice in the text once the Unknown
    // realizer is skipped.
    assertEquals(3, text.split("key=\"d11\"").length);
    try {
      Fixture.write(
          strict("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS"), g);
      fail();
    } catch (GraphMLWriteException x) {
      // not ignored
    }
    // the output policy leaves out empty values
    g.getRealizer(g.nodes()[0]).data = new ArrayList();
    // An empty data list writes no List element.
    assertEquals(0, count(Fixture.write(new TableGraphMLHandler(), g), "List"));
    // the image of two nodes is written once
    assertEquals(1, count(text, "resource"));
    assertEquals(2, count(text, "Resource"));
  }
}
