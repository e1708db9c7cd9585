/*
 * Records ordering constraints between arbitrary objects as a graph. Each distinct object becomes
 * one node, found through a HashMap registered under id2NodeKey. Each before or after constraint
 * becomes an edge from the earlier element to the later one. Start and end requests are stored by
 * marking the node true or false in the handle registered under headTailKey. All add methods fail
 * once dispose has cleared the graph. Null arguments are rejected before any node is created, so a
 * failed call leaves the graph unchanged.
 */
package app.layout.hierarchic.incremental;

import app.base.DataMap;
import app.base.Vertex;
import app.base.VertexMap;
import app.graph.GraphModel;
import app.table.la;

import java.util.HashMap;

/**
 * Creates sequence constraints stored in a graph.
 *
 * <p>
 *  The graph returned by method getGraph contains a node for every element
 *  passed to this factory. A node map of that graph marks the nodes that are
 *  placed at the start or at the end of a sequence.
 * </p>
 *
 * <p>
 *  Instances of this class must be disposed by invocation of method dispose()
 *  or otherwise data associated with the specific instance will not be removed
 *  from the graph that was passed to the constructor.
 * </p>
 */
class SequenceConstraintFactory extends SequenceKeys implements ConstraintFactory {

    /**
     * Keys objects by equals and hashCode, so passing the same object twice reuses one node
     * instead of adding a duplicate.
     */
    private final HashMap nodeIds;
    /**
     * Created from the constraint graph in the constructor and released from it in dispose.
     */
    private final VertexMap handle;

    private GraphModel parentGraph;
    private GraphModel graph;

    private static final long xorKey = la.a(8500200814998190867L, -8118975940381635592L, null).a(87810177271254L);

    /**
     * Creates a constraint factory for the specified parent graph.
     * <p>
     *  If a parent graph is given, the constraint graph is registered at it
     *  under key {@link ConstraintFactory#CONSTRAINT_GRAPH_KEY}.
     * </p>
     */
    SequenceConstraintFactory(GraphModel parent) {
        // parent may be null. In that case nothing is registered outside the constraint graph, and
        // dispose has no parent entry to remove.
        this.parentGraph = parent;
        this.graph = new GraphModel();

        nodeIds = new HashMap();
        handle = graph.newVertexMap();
        // The id map and the head/tail handle are registered under the SequenceKeys keys, so
        // anyone holding the graph can find them.
        graph.setMap(id2NodeKey, DataMap.constant(nodeIds));
        graph.setMap(headTailKey, handle);
        if (parent != null) {
            parent.setMap(ConstraintFactory.CONSTRAINT_GRAPH_KEY, DataMap.constant(graph));
        }
    }

    /**
     * Obtains the graph defining the sequence constraints of this instance.
     */
    public Object getGraph() {
        return graph;
    }

    /**
     * Breaks the reference of this instance to the parent graph and removes
     * the data attached to the constraint graph.
     */
    public void dispose() {
        // Removes the parent registration first, then the two entries and the handle from the
        // constraint graph. Setting graph to null is what makes later add calls throw through
        // checkNotDisposed.
        try {
            if (parentGraph != null) {
                parentGraph.removeMap(ConstraintFactory.CONSTRAINT_GRAPH_KEY);
                parentGraph = null;
            }
        } catch (IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
        graph.removeMap(headTailKey);
        graph.removeMap(id2NodeKey);
        graph.release(handle);
        graph = null;
    }

    private void checkNotDisposed() {
        final long key = 0x839A2019d79l ^ xorKey;
        try {
            // The disposal check relies only on graph being null, which dispose sets last.
            if (graph == null) {
                throw new IllegalStateException(
                        "method called after disposal of factory");
            }
        } catch (IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
    }

    /**
     * Creates a constraint that requires the element represented by <code>before</code> to be placed
     * directly before the element represented by <code>reference</code> in a sequence of ordered elements.
     */
    public void addBefore(Object reference, Object before) {
        final long key = 0x6d234981d697l ^ xorKey;
        checkNotDisposed();
        if (reference == null) {
            throw new IllegalArgumentException("reference == null");
        }

        if (before == null) {
            throw new IllegalArgumentException("before == null");
        }
        // The edge points from before to reference, the same direction addAfter uses from
        // reference to after. So in every edge, the source comes first in the sequence.
        graph.createEdge(getOrCreateNode(before), getOrCreateNode(reference));
    }

    /**
     * Creates a constraint that requires the element represented by <code>after</code> to be placed
     * directly after the element represented by <code>reference</code> in a sequence of ordered elements.
     */
    public void addAfter(Object reference, Object after) {
        final long key = 0x29ca44c518d4l ^ xorKey;
        checkNotDisposed();
        if (reference == null) {
            throw new IllegalArgumentException("reference == null");
        }

        if (after == null) {
            throw new IllegalArgumentException("after == null");
        }
        graph.createEdge(getOrCreateNode(reference), getOrCreateNode(after));
    }

    /**
     * Creates a constraint that requires the element represented by <code>reference</code> to be placed at
     * the beginning of the sequence.
     */
    public void addToStart(Object reference) {
        final long key = 0x4f1c5b5cd9b8l ^ xorKey;
        checkNotDisposed();

        if (reference == null) {
            throw new IllegalArgumentException("null");
        }
        markNode(getOrCreateNode(reference), true);
    }

    /**
     * Creates a constraint that requires the element represented by <code>reference</code> to be placed at
     * the end of the sequence.
     */
    public void addToEnd(Object reference) {
        final long key = 0x6fdd15a83241l ^ xorKey;
        checkNotDisposed();
        if (reference == null) {
            throw new IllegalArgumentException("null");
        }
        markNode(getOrCreateNode(reference), false);
    }

    /**
     * Creates a constraint that requires the element represented by <code>afterId</code> to be placed
     * directly after the element represented by <code>referenceId</code> in a sequence of ordered elements.
     */
    public void addAfterId(Object referenceId, Object afterId) {
        final long key = 0x474157810f5al ^ xorKey;
        checkNotDisposed();
        if (referenceId == null) {
            throw new IllegalArgumentException("referenceId == null");
        }

        if (afterId == null) {
            throw new IllegalArgumentException("afterId == null");
        }

        // The Id variants behave exactly like addAfter and addBefore. Ids and elements share one
        // map, so an object passed both ways maps to the same node.
        graph.createEdge(getOrCreateNode(referenceId), getOrCreateNode(afterId));
    }

    /**
     * Creates a constraint that requires the element represented by <code>beforeId</code> to be placed
     * directly before the element represented by <code>referenceId</code> in a sequence of ordered elements.
     */
    public void addBeforeId(Object referenceId, Object beforeId) {
        final long key = 0x51c6a1fca663l ^ xorKey;
        checkNotDisposed();
        if (referenceId == null) {
            throw new IllegalArgumentException("referenceId == null");
        }

        if (beforeId == null) {
            throw new IllegalArgumentException("beforeId == null");
        }
        graph.createEdge(getOrCreateNode(beforeId), getOrCreateNode(referenceId));
    }

    /**
     * Creates a constraint that requires the element represented by <code>reference</code> to be placed at
     * the beginning of the sequence.
     */
    public void addToStartId(Object reference) {
        final long key = 0x3e70a84bbda3l ^ xorKey;
        checkNotDisposed();
        if (reference == null) {
            throw new IllegalArgumentException("null");
        }
        markNode(getOrCreateNode(reference), true);
    }

    /**
     * Creates a constraint that requires the element represented by <code>reference</code> to be placed at
     * the end of the sequence.
     */
    public void addToEndId(Object reference) {
        final long key = 0x53bfbcc8dd97l ^ xorKey;
        checkNotDisposed();
        if (reference == null) {
            throw new IllegalArgumentException("null");
        }

        markNode(getOrCreateNode(reference), false);
    }

    /**
     * Returns the existing node for an id, or creates one in the constraint graph and records it.
     * Nodes are never removed here, so the map grows with every distinct id.
     */
    private Vertex getOrCreateNode(Object id) {
        Vertex node = (Vertex) nodeIds.get(id);
        if (node == null) {
            node = graph.createVertex();
            nodeIds.put(id, node);
        }
        return node;
    }

    /**
     * Stores a boolean per node through the handle: true for a start request, false for an end
     * request.
     */
    private void markNode(Vertex node, boolean head) {
        handle.set(node, head);
    }
}
