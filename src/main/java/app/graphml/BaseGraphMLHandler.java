/*
 * Serializes a graph model to GraphML through a DOM document and parses such a document back into
 * a graph. A write builds an output configuration, runs the five output hooks, and tells the
 * listeners the document has started. It then emits one key per output data handler, the graph
 * with its data, every node and every edge, and whatever an OutputExtension found by lookup adds.
 * After telling the listeners the document has ended, it serializes the DOM with indentation. A
 * read parses the stream, builds an input configuration, runs the five input hooks and puts the
 * same listener calls around the graph input handler's read. The data handlers added here serve
 * every later write and read.
 */
package app.graphml;

import app.base.Cursor;
import app.base.Edge;
import app.base.EdgeCursor;
import app.graph.GraphModel;
import app.graphml.input.GraphInputHandler;
import app.graphml.input.InputConfiguration;
import app.graphml.input.InputDataHandler;
import app.graphml.output.KeyAttribute;
import app.graphml.output.OutputConfiguration;
import app.graphml.output.OutputDataHandler;
import app.graphml.output.OutputExtension;
import app.graphml.output.OutputWriter;

import org.w3c.dom.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Writes a graph as GraphML and reads it back. Each write and read builds a configuration and
 * lets the register and configure hooks fill it; the data handlers added here are kept for all.
 */
public class BaseGraphMLHandler {
  /**
   * Given to each new InputConfiguration, which matches every key of the document to the handler
   * whose name equals the key's attr.name.
   */
  private final List inputHandlers = new ArrayList();
  private final List outputHandlers = new ArrayList();

  public void addInputDataHandler(InputDataHandler handler) {
    inputHandlers.add(handler);
  }

  public void addOutputDataHandler(OutputDataHandler handler) {
    outputHandlers.add(handler);
  }

  /** Writes the keys, the graph with its nodes, edges and data, then what the extension adds. */
  public void write(GraphModel graph, OutputStream out) throws IOException {
    Document document = builder().newDocument();
    OutputConfiguration c = new OutputConfiguration(graph, document, outputHandlers);
    // The hooks run before anything is written, so what they register is already in place for the
    // first key and data element.
    registerOutputTypes(graph, c);
    registerOutputHandlerFactories(graph, c);
    registerOutputSerializers(graph, c);
    registerOutputListeners(graph, c);
    configureOutputProperties(graph, c);
    // Opens the root element; every start, attr and end below goes through this writer.
    OutputWriter w = c.getWriter().start("graphml");
    tell(c.getListeners(), c, true);
    for (Iterator i = outputHandlers.iterator(); i.hasNext();) {
      OutputDataHandler handler = (OutputDataHandler) i.next();
      // Each output data handler gives one key element, whose id comes from the configuration and
      // whose other attributes come from the handler.
      w.start("key").attr("id", c.keyOf(handler));
      for (Iterator a = handler.getAttributes().iterator(); a.hasNext();) {
        KeyAttribute k = (KeyAttribute) a.next();
        w.attr(k.namespace, k.name, k.value);
      }
      w.end();
    }
    w.start("graph").attr("id", "G").attr("edgedefault", "directed");
    // The graph's own data comes first, then all nodes before any edge, so a reader that resolves
    // ids in document order knows both ends before it meets an edge.
    c.writeData(graph);
    for (Cursor v = graph.vertices(); v.valid(); v.next()) {
      w.start("node").attr("id", c.idOf(v.current()));
      c.writeData(v.current());
      w.end();
    }
    for (EdgeCursor e = graph.edges(); e.valid(); e.next()) {
      Edge edge = e.current();
      // The ends are written as the ids the configuration gives the end nodes, which must match
      // the ids written on the node elements above.
      w.start("edge").attr("id", c.idOf(edge)).attr("source", c.idOf(edge.source()))
          .attr("target", c.idOf(edge.target()));
      c.writeData(edge);
      w.end();
    }
    // Closes the graph element, so anything the extension writes comes after it.
    w.end();
    // The lookup gives null unless a hook has put an OutputExtension under that class.
    OutputExtension extension = (OutputExtension) c.lookup(OutputExtension.class);
    if (extension != null) {
      extension.write(c);
    }
    tell(c.getListeners(), c, false);
    // Any failure to create the transformer or to run the transform is rethrown as an IOException
    // that keeps the cause.
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(document), new StreamResult(out));
    } catch (Exception e) {
      throw new IOException(e);
    }
  }

  /** Reads a document into the graph through the graph input handler that the hook picks. */
  public void read(GraphModel graph, InputStream in) throws IOException {
    Document document;
    try {
      // Parse errors become IOExceptions, while I/O errors from the stream pass through unchanged.
      document = builder().parse(in);
    } catch (org.xml.sax.SAXException e) {
      throw new IOException(e);
    }
    // The constructor reads the document's keys, so the map from key ids to data handlers is ready
    // before any hook runs.
    InputConfiguration c = new InputConfiguration(graph, document, inputHandlers);
    registerInputHandlerFactories(graph, c);
    registerInputSerializers(graph, c);
    registerInputTypes(graph, c);
    registerInputListeners(graph, c);
    configureInputProperties(graph, c);
    tell(c.getListeners(), c, true);
    // Only the root element is passed; the default handler reads each of its graph children.
    createGraphInputHandler(c, graph).read(graph, document.getDocumentElement(), c);
    tell(c.getListeners(), c, false);
  }

  private static DocumentBuilder builder() throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is required because the readers match elements by local name, and a
      // parser that is not namespace aware leaves the local name null.
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder();
    } catch (Exception e) {
      throw new IOException(e);
    }
  }

  /**
   * Calls documentStarted or documentEnded on each listener in list order; any entry that is not a
   * DocumentListener fails the cast.
   */
  private static void tell(List listeners, Object context, boolean started) {
    for (Iterator i = listeners.iterator(); i.hasNext();) {
      DocumentListener listener = (DocumentListener) i.next();
      if (started) {
        listener.documentStarted(context);
      } else {
        listener.documentEnded(context);
      }
    }
  }

  // The hooks below are for subclasses to fill the configurations; the base adds nothing.

  protected void registerOutputTypes(GraphModel graph, OutputConfiguration c) {
  }

  protected void registerOutputHandlerFactories(GraphModel graph, OutputConfiguration c) {
  }

  protected void registerOutputSerializers(GraphModel graph, OutputConfiguration c) {
  }

  protected void registerOutputListeners(GraphModel graph, OutputConfiguration c) {
  }

  protected void configureOutputProperties(GraphModel graph, OutputConfiguration c) {
  }

  protected void registerInputHandlerFactories(GraphModel graph, InputConfiguration c) {
  }

  protected void registerInputSerializers(GraphModel graph, InputConfiguration c) {
  }

  protected void registerInputTypes(GraphModel graph, InputConfiguration c) {
  }

  protected void registerInputListeners(GraphModel graph, InputConfiguration c) {
  }

  protected void configureInputProperties(GraphModel graph, InputConfiguration c) {
  }

  /**
   * Subclasses may return their own handler; the default creates nodes and edges in document
   * order.
   */
  protected GraphInputHandler createGraphInputHandler(InputConfiguration c, GraphModel graph) {
    return new GraphInputHandler();
  }
}
