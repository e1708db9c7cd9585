/*
 * Geometry helpers for sequence penalties. computeExtent measures how far the edges attached to a
 * node reach on one side. needsConstraint decides whether two neighbors get the corridor
 * computation: both must be marked or fixed, and their margin-enlarged extents must not overlap.
 * Separation comes from group spacing, falling back to DEFAULT_SPACING when a group is missing, or
 * from SpacingCalculator when neither node has type code 0.
 */
package app.layout.hierarchic.incremental;

import app.base.Cell;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Vertex;
import app.layout.Graph;
import app.layout.NodeMargins;

import java.awt.geom.Point2D;

class SequenceGeometry {

    private static final double
    // defaults
            DEFAULT_SPACING = 10.0;

    static double computeExtent(final Vertex pNode, final Graph graph,
                                final boolean left,
                                final VertexAttributes nodeData,
                                final boolean inner) {
        // extent starts at 0, so with inner the result is the minimum of 0 and all coordinates
        // found, and otherwise the maximum. For coordinates 5 and -3, inner gives -3 and outer
        // gives 5.
        final boolean w = Flags.alternate;
        double extent = 0;
        EdgeCursor edges = null;
        // Walks the item list by calling succ() on each entry. For each edge, sourcePoint is used
        // when the edge's source() is pNode and targetPoint otherwise. Only edges whose bb.getY()
        // sign matches the requested side are counted.
        for (Object obj = nodeData.getInfo(pNode).getItems();
             obj != null;
             obj = ((Cell) obj).succ()) {
            final Edge edge = (Edge) ((Cell) obj).value();
            final Vertex node = edge.source();
            // With Flags.alternate set, the loop stops at the first item and uses the edges of
            // that item's node instead of pNode's own.
            if (w) {
                edges = node.outEdges();
                break;
            }
            final Point2D bb =
                    (node == pNode) ? graph.sourcePoint(edge)
                            : graph.targetPoint(edge);
            final boolean pathLeaves = bb.getY() < 0.0;

            if (pathLeaves == left) {
                if (inner) {
                    extent = Math.min(extent, bb.getX());
                } else {
                    extent = Math.max(extent, bb.getX());
                }
            }
        }
        // Without such a node, left uses pNode.inEdges() and otherwise pNode.outEdges().
        if (edges == null) {
            edges = left ? pNode.inEdges() : pNode.outEdges();
        }
        for (EdgeCursor it = edges; it.valid(); it.next()) {
            final double coord = left ? graph.targetPoint(it.current()).getX()
                    : graph.sourcePoint(it.current()).getX();
            if (inner) {
                extent = Math.min(extent, coord);
            } else {
                extent = Math.max(extent, coord);
            }
            // With Flags.alternate set, only the first edge is considered.
            if (w) {
                return extent;
            }
        }
        return extent;
    }

    static boolean needsConstraint(final Graph graph,
                                   final VertexAttributes nodeData,
                                   final Vertex node1, final Vertex node2,
                                   final boolean pSegmentsAllowed) {
        // A null on either side yields false, so a missing neighbor never gets the corridor
        // computation.
        if (node1 != null && node2 != null) {
            // A type-code-0 node qualifies only when pSegmentsAllowed is true.
            final boolean n1ok =
                    NodeTypes.isMarked(node1)
                            || (pSegmentsAllowed && isFixed(node1, nodeData));
            final boolean n2ok =
                    NodeTypes.isMarked(node2)
                            || (pSegmentsAllowed && isFixed(node2, nodeData));

            return n1ok && n2ok && !overlaps(graph, nodeData, node1, node2);

        } else {
            return false;
        }
    }

    /**
     * Tests whether the extents of the specified nodes, enlarged by their
     * margins and the separation, intersect.
     */
    private static boolean overlaps(final Graph graph,
                                    final VertexAttributes nodeData,
                                    final Vertex n1, final Vertex n2) {
        if (n1 != null && n2 != null) {
            final double sep = getSeparation(n1, n2, nodeData);
            final NodeMargins leftMargins = getMargins(n1, nodeData);
            final NodeMargins rightMargins = getMargins(n2, nodeData);
            // Only n1's span is widened by sep. Example: a y of 0 and a height of 20 for n1, sep of
            // 10 and zero margins give [-10, 30). A y of 25 for n2 then starts inside that span, so
            // the nodes overlap.
            final double left1 = graph.box(n1).getY() - leftMargins.top - sep;
            final double left2 = graph.box(n2).getY() - rightMargins.top;
            final double right1 = graph.box(n1).getY() + graph.box(n1).getHeight()
                    + leftMargins.bottom + sep;
            final double right2 = graph.box(n2).getY() + graph.box(n2).getHeight()
                    + rightMargins.bottom;
            return (left1 <= left2) && (left2 < right1) || (left2 <= left1)
                    && (left1 < right2);
        } else {
            return false;
        }
    }

    private static NodeMargins getMargins(final Vertex pNode,
                                 VertexAttributes nodeData) {
        return ((MutableNodeInfo) nodeData.getInfo(pNode)).getMargins();
    }

    /**
     * determines the appropriate spacing value for a boundary between two nodes
     */
    private static double getSeparation(final Vertex node1, final Vertex node2,
                                        final VertexAttributes nodeData) {
        final NodeInfo info1 = nodeData.getInfo(node1);
        final NodeInfo info2 = nodeData.getInfo(node2);

        // Example: two type-code-0 nodes with spacings 10 and 15 give 15. A missing group counts
        // as DEFAULT_SPACING.
        if (info1.getTypeCode() == 0 && info2.getTypeCode() == 0) {
            return Math.max(getSpacingOf(info1.getNode()),
                    getSpacingOf(info2.getNode()));
        } else if (info1.getTypeCode() == 0) {
            return getSpacingOf(info1.getNode());
        } else if (info2.getTypeCode() == 0) {
            return getSpacingOf(info2.getNode());
        } else {
            return SpacingCalculator.computeSpacing(node1, node2, nodeData);
        }
    }

    /**
     * queries information about the given <code>node</code> and returns whether it exists and has type code 0
     */
    private static boolean isFixed(final Vertex node,
                                   final VertexAttributes nodeData) {
        final NodeInfo info = nodeData.getInfo(node);
        // A missing info counts as not fixed.
        return (info != null && info.getTypeCode() == 0);
    }

    private static double getSpacingOf(final NodeGroup group) {
        return (group == null) ? DEFAULT_SPACING : group.getSpacing();
    }
}
