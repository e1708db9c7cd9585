/*
 * Sets up GraphML reading and writing, adding table, view and styling support on top of
 * BaseGraphMLHandler. The constructor fills the registries once: node serializers and edge
 * serializer factories go into two local lists, and input and output data handlers go to the base
 * class. Each overridden register or configure hook calls the base version first, then adds its
 * own handler factories, serializers, lookups, listeners or properties to the configuration it is
 * given. Several choices depend on the graph: a ViewGraph gets extra styling factories, and a
 * ViewGraph with a TableManager also gets a table output extension and a table graph input
 * handler.
 */
package app.graphml.io;

import app.graph.GraphModel;
import app.graphml.BaseGraphMLHandler;
import app.graphml.SharedResources;
import app.graphml.input.GraphInputHandler;
import app.graphml.input.InputConfiguration;
import app.graphml.input.InputHandlerFactory;
import app.graphml.output.OutputConfiguration;
import app.graphml.output.OutputExtension;
import app.graphml.output.OutputHandlerFactory;
import app.graphml.output.OutputPolicy;
import app.table.CommonIOHandler;
import app.table.TableColumnsIOHandler;
import app.table.TableRowsIOHandler;
import app.table.ViewGraph;
import app.table.model.TableModelInputHandler;
import app.table.model.TableModelOutputHandler;
import app.table.support.TableManager;

import java.util.LinkedList;
import java.util.List;

public class TableGraphMLHandler extends BaseGraphMLHandler {
    /** Serializers added via {@link #addSerializer(Serializer)}, most recent first. */
    private List serializers = new LinkedList();
    /** Serializer factories added via {@link #addSerializerFactory(SerializerFactory)}, most recent first. */
    private List serializerFactories = new LinkedList();

  /**
   * Registers the table output extension, if any, and the default output types.
   */
  protected void registerOutputTypes(
      final GraphModel graph,
      final OutputConfiguration registry
  )
  {
    // The base types are registered first, so the lookups below are added after them.
    super.registerOutputTypes(graph, registry);

    // This is non-null only for a ViewGraph whose TableManager is found; otherwise no
    // OutputExtension lookup is added.
    OutputExtension extension = createOutputExtension(graph, registry);
    if (extension != null) {
      registry.putLookup(OutputExtension.class, extension);
    }

    // The FallbackSerializer and the DefaultSharedResources are new instances for each output
    // configuration; the input side registers its own DefaultSharedResources in registerInputTypes.
    registry.putLookup(GraphMLSerializerP.class, new FallbackSerializer(null));
    registry.putLookup(SharedResources.class, new DefaultSharedResources(null));
  }

  /**
   * Returns an output extension for view graphs that have a table manager.
   * @return the output extension, or null for all other graphs
   */
  protected OutputExtension createOutputExtension(
      final GraphModel graph,
      final OutputConfiguration registry)
  {
    // Both checks must pass: a plain GraphModel, or a ViewGraph for which TableManager.forGraph
    // returns null, gets null.
    if (graph instanceof ViewGraph) {
      final TableManager manager = TableManager.forGraph(graph);
      if (manager != null) {
        return new TableOutputExtension(manager, graph);
      }
    }
    return null;
  }

    /**
     * Creates a handler with the default serializers and data handlers registered.
     */
    public TableGraphMLHandler() {
        // Runs once per instance, during construction, so every configuration later built by this
        // handler sees the same serializer lists and data handlers.
        registerDefaultSerializers();
        registerDefaultOutputHandlers();
        registerDefaultInputHandlers();
    }

    protected void registerInputHandlerFactories(GraphModel graph,
                          InputConfiguration parser)
    {
        super.registerInputHandlerFactories(graph, parser);
        // The color, font, image and chained factories apply only to view graphs; the edge
        // serializer factory below is added for every graph, after these.
        if (graph instanceof ViewGraph) {
            parser.addHandlerFactory(createColorSerializer());
            parser.addHandlerFactory(createFontSerializer());
            parser.addHandlerFactory(createImageSerializer());
            parser.addHandlerFactory(createChainedHandlerFactory());
        }
        parser.addHandlerFactory(createEdgeSerializer());

    }

    protected InputHandlerFactory createChainedHandlerFactory() {
        // Each factory gets this handler so it can reach the shared state; the factory is created
        // anew on every call.
        return new ChainedHandlerFactory(this);
    }

    protected InputHandlerFactory createColorSerializer() {
        return new ColorSerializer(this);
    }

    protected InputHandlerFactory createFontSerializer() {
        return new FontSerializer(this);
    }

    protected InputHandlerFactory createImageSerializer() {
        return new ImageSerializer(this);
    }

    protected InputHandlerFactory createEdgeSerializer() {
        return new EdgeSerializer(this);
    }

    protected void registerOutputHandlerFactories(GraphModel graph,
                          OutputConfiguration writer)
    {
        super.registerOutputHandlerFactories(graph, writer);
        // Mirrors the input side: shape, label and port factories only for view graphs, and the
        // node serializer factory for every graph, added last.
        if (graph instanceof ViewGraph) {
            writer.addHandlerFactory(createShapeSerializer());
            writer.addHandlerFactory(createLabelSerializer());
            writer.addHandlerFactory(createPortSerializer());

        }
        writer.addHandlerFactory(createNodeSerializer());

    }

    protected OutputHandlerFactory createNodeSerializer() {
        return new NodeSerializer(this);
    }

    protected OutputHandlerFactory createPortSerializer() {
        return new PortSerializer(this);
    }

    protected OutputHandlerFactory createLabelSerializer() {
        return new LabelSerializer(this);
    }

    protected OutputHandlerFactory createShapeSerializer() {
        return new ShapeSerializer(this);
    }

    protected void registerOutputSerializers(GraphModel graph,
                            OutputConfiguration writer)
    {
        super.registerOutputSerializers(graph, writer);
        // The same eleven serializer types, in the same order, are registered for input in
        // registerInputSerializers, each time as new instances.
        writer.addSerializer(new ListSerializer());
        writer.addSerializer(new LineTypeSerializer());
        writer.addSerializer(new PointSerializer());
        writer.addSerializer(new RectSerializer());
        writer.addSerializer(new ArcSerializer());
        writer.addSerializer(new PathSerializer());
        writer.addSerializer(new TableSerializer());
        writer.addSerializer(new SectionSerializer());
        writer.addSerializer(new DataSerializer());
        writer.addSerializer(new GroupSerializer());
        writer.addSerializer(new RowSerializer());
    }

    protected void registerInputSerializers(GraphModel graph,
                              InputConfiguration parser)
    {
        super.registerInputSerializers(graph, parser);
        parser.addHandlerFactory(new ListSerializer());
        parser.addHandlerFactory(new LineTypeSerializer());
        parser.addHandlerFactory(new PointSerializer());
        parser.addHandlerFactory(new RectSerializer());
        parser.addHandlerFactory(new ArcSerializer());
        parser.addHandlerFactory(new PathSerializer());
        parser.addHandlerFactory(new TableSerializer());
        parser.addHandlerFactory(new SectionSerializer());
        parser.addHandlerFactory(new DataSerializer());
        parser.addHandlerFactory(new GroupSerializer());
        parser.addHandlerFactory(new RowSerializer());
    }

    private void registerDefaultInputHandlers() {
        // CommonIOHandler, TableColumnsIOHandler and TableRowsIOHandler are registered on both
        // sides, but each side gets its own instance.
        super.addInputDataHandler(new CommonIOHandler());
        super.addInputDataHandler(new GraphElementInputHandler());
        super.addInputDataHandler(new GeometryInputHandler());
        super.addInputDataHandler(new StyleInputHandler());
        super.addInputDataHandler(new LabelInputHandler());
        super.addInputDataHandler(new PortInputHandler());
        super.addInputDataHandler(new HierarchyInputHandler());
        super.addInputDataHandler(new DataInputHandler());
        super.addInputDataHandler(new TableModelInputHandler());
        super.addInputDataHandler(new TableColumnsIOHandler());
        super.addInputDataHandler(new TableRowsIOHandler());
        // The realizer and state handlers receive this handler, unlike the ones above.
        super.addInputDataHandler(new NodeRealizerInputHandler(this));
        super.addInputDataHandler(new EdgeRealizerInputHandler(this));
        super.addInputDataHandler(new NodeStateInputHandler(this));
        super.addInputDataHandler(new EdgeStateInputHandler(this));

    }

    private void registerDefaultOutputHandlers() {
        // Registered in the same order as the input handlers, so the two lists line up one to one.
        super.addOutputDataHandler(new CommonIOHandler());
        super.addOutputDataHandler(new GraphElementOutputHandler());
        super.addOutputDataHandler(new GeometryOutputHandler());
        super.addOutputDataHandler(new StyleOutputHandler());
        super.addOutputDataHandler(new LabelOutputHandler());
        super.addOutputDataHandler(new PortOutputHandler());
        super.addOutputDataHandler(new HierarchyOutputHandler());
        super.addOutputDataHandler(new DataOutputHandler());
        super.addOutputDataHandler(new TableModelOutputHandler());
        super.addOutputDataHandler(new TableColumnsIOHandler());
        super.addOutputDataHandler(new TableRowsIOHandler());
        super.addOutputDataHandler(new NodeRealizerOutputHandler(this));
        super.addOutputDataHandler(new EdgeRealizerOutputHandler(this));
        super.addOutputDataHandler(new NodeStateOutputHandler(this));
        super.addOutputDataHandler(new EdgeStateOutputHandler(this));

    }

  /**
   * Registers the default input types.
   */
  protected void registerInputTypes(
      final GraphModel graph,
      final InputConfiguration parser
  )
  {
    super.registerInputTypes(graph, parser);

    // Each lookup is keyed by its class, so a reader asks the context for, say,
    // GraphElementWriter.class and gets the DefaultGraphElementWriter set here.
    parser.putLookup(NodeTypeSerializer.class, new DefaultNodeTypeSerializer(null));
    parser.putLookup(NodeLabelSerializer.class, new DefaultNodeLabelSerializer(this));
    parser.putLookup(EdgeLabelSerializer.class, new DefaultEdgeLabelSerializer(this));
    parser.putLookup(NodeStyleSerializer.class, new DefaultNodeStyleSerializer(this));
    parser.putLookup(EdgeStyleSerializer.class, new DefaultEdgeStyleSerializer(this));
    parser.putLookup(GraphElementWriter.class, new DefaultGraphElementWriter(this));
    parser.putLookup(SharedResources.class, new DefaultSharedResources(null));
  }

  protected void registerOutputListeners(
      final GraphModel graph,
      final OutputConfiguration registry
  )
  {
    super.registerOutputListeners(graph, registry);

    // The WriteListener is appended after any listeners the base class added.
    registry.getListeners().add(new WriteListener(this));
    registry.putLookup(OutputPolicy.class, new DefaultOutputPolicy());
  }

  protected void registerInputListeners(
      final GraphModel graph,
      final InputConfiguration parser
  )
  {
    super.registerInputListeners(graph, parser);

    parser.getListeners().add(new ReadListener(this));
  }

    protected GraphInputHandler createGraphInputHandler(InputConfiguration parser,
                              GraphModel graph)
    {
        // Picks one of three handlers: a ViewGraph with a TableManager gets
        // TableGraphInputHandler, a ViewGraph without one gets ViewGraphInputHandler, and any
        // other graph gets the base handler.
        if (graph instanceof ViewGraph) {
            if(TableManager.forGraph(graph) != null) {
                return new TableGraphInputHandler();
            } else {
                return new ViewGraphInputHandler();
            }
        } else {
            return super.createGraphInputHandler(parser, graph);
        }
    }

    /**
     * Each addSerializer call puts its argument at index 0, so after this method the list runs
     * CompositeNodeSerializer, SwimlaneNodeSerializer and so on down to BasicNodeSerializer, and
     * the factory list starts with GenericEdgeSerializerFactory and ends with
     * PolylineEdgeSerializerFactory.
     */
    protected void registerDefaultSerializers() {
        addSerializer(new BasicNodeSerializer());
        addSerializer(new ImageNodeSerializer());
        addSerializer(new GenericNodeSerializer());
        addSerializer(new GroupNodeSerializer());
        addSerializer(new TableNodeSerializer());
        addSerializer(new ProxyNodeSerializer());
        addSerializer(new SwimlaneNodeSerializer());
        addSerializer(new CompositeNodeSerializer());

        addSerializerFactory(new PolylineEdgeSerializerFactory());
        addSerializerFactory(new ArcEdgeSerializerFactory());
        addSerializerFactory(new BezierEdgeSerializerFactory());
        addSerializerFactory(new SplineEdgeSerializerFactory());
        addSerializerFactory(new PathEdgeSerializerFactory());
        addSerializerFactory(new GenericEdgeSerializerFactory());
    }

  protected void configureOutputProperties(
      final GraphModel graph,
      final OutputConfiguration writer
  )
  {
    super.configureOutputProperties(graph, writer);
    // Set after the base configuration, so this TRUE value is applied last.
    writer.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void configureInputProperties(
      final GraphModel graph,
      final InputConfiguration parser
  )
  {
    super.configureInputProperties(graph, parser);
    // Three flags are set to TRUE for reading, against one for writing.
    parser.setProperty(
        "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS",
        Boolean.TRUE
    );

    parser.setProperty(
        "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS",
        Boolean.TRUE);

    parser.setProperty(
        "y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS",
        Boolean.TRUE);
  }


    /**
     * Adds a serializer in front of the previously added ones.
     *
     * @param serializer the custom serializer to register
     * @throws IllegalArgumentException if <code>serializer == null</code>
     */
    public void addSerializer(Serializer serializer) {
        // A null is rejected here, so the list never holds null entries.
        if (serializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }

        // Inserting at index 0 puts later registrations ahead of earlier ones; adding the same
        // serializer twice stores it twice.
        serializers.add(0, serializer);
    }

    /**
     * Adds a serializer factory in front of the previously added ones.
     *
     * @param serializerFactory the custom serializer factory to register
     * @throws IllegalArgumentException if <code>serializerFactory == null</code>
     * @see #removeSerializer(Serializer)
     * @see #removeSerializerFactory(SerializerFactory)
     */
    public void addSerializerFactory(SerializerFactory serializerFactory) {
        if (serializerFactory == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }

        // Same front insertion as addSerializer, on the separate factory list.
        serializerFactories.add(0, serializerFactory);
    }

    /**
     * Unregisters a specific serializer.
     *
     * @param serializer the registered serializer to remove
     */
    public void removeSerializer(Serializer serializer) {
        // List.remove drops only the first entry equal to the argument and does nothing if none
        // matches; a serializer added twice needs two calls.
        serializers.remove(serializer);
    }

    /**
     * Unregisters a specific serializer factory.
     *
     * @param serializerFactory the registered factory to remove
     */
    public void removeSerializerFactory(SerializerFactory serializerFactory) {
        serializerFactories.remove(serializerFactory);
    }

  // field access - to be used by inner classes only:

  static List getSerializers(final TableGraphMLHandler h) {
    // Returns the live list itself, so changes made through it also change this handler's
    // registrations.
    return h.serializers;
  }

  static List getSerializerFactories(final TableGraphMLHandler h) {
    return h.serializerFactories;
  }
}
