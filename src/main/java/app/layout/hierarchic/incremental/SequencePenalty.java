/*
 * Computes the required distance between two neighboring nodes, either of which may be null. For a
 * single node, the result is the larger of its group spacing and what its region on that side
 * demands. For two nodes, SequenceGeometry.needsConstraint decides between two methods. One is the
 * corridor-based computeEdgePenalty, which counts margins and the extents of attached edges. The
 * other is a plain comparison of the two nodes' regions. The preprocess and postprocess hooks do
 * nothing.
 */
package app.layout.hierarchic.incremental;

import app.base.Vertex;
import app.layout.Graph;
import app.layout.NodeMargins;
import app.layout.Region;

import java.awt.geom.Rectangle2D;

/**
 * Computes the minimum distance that is required between two neighboring nodes.
 */

class SequencePenalty implements PenaltyFunction {
    /**
     * Passed to SequenceGeometry.needsConstraint as the flag that lets type-code-0 nodes qualify
     * for the corridor computation.
     */
    private boolean enabled;

    public SequencePenalty() {
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void preprocess(final Graph graph, final EdgeGroup groups,
                           final VertexAttributes nodeData) {
    }

    public void postprocess(final Graph graph, final EdgeGroup groups,
                            final VertexAttributes nodeData) {
    }

    public double computePenalty(final Graph graph, final DataInfo gridData,
                                 final VertexAttributes nodeData,
                                 final Vertex node1, final Vertex node2) {
        if (node1 != null && node2 != null) {
            final NodeInfo info2 = nodeData.getInfo(node2);
            final Rectangle2D node2Rect = graph.box(node2);
            final NodeInfo info1 = nodeData.getInfo(node1);
            final Rectangle2D node1Rect = graph.box(node1);
            final Region n2 = info2.getRegion(3);
            final Region n1 = info1.getRegion(1);
            // True only if both nodes qualify and their margin-enlarged extents do not overlap.
            final boolean segmented = SequenceGeometry.needsConstraint(graph, nodeData, node1, node2, enabled);

            if (segmented) {
                return computeEdgePenalty(node1, node2, graph, nodeData);
            } else {
                // Each candidate is folded in with Math.max, starting from 0, so this branch never
                // returns a negative value.
                double result = 0;
                if (n2 != null) {
                    final double n2Top = node2Rect.getY();
                    final double n2Left = node2Rect.getX();

                    result = Math.max(result, -n2.minValue());
                    // This return comes before any shifting, so n2 is never left moved when n1 is
                    // missing.
                    if (n1 == null) {
                        return result;
                    }
                    // move both regions into a common coordinate space
                    n2.shiftSpan(n2Top);
                    n2.shiftValues(n2Left);
                    final double n1Left = node1Rect.getX();
                    final double n1Top = node1Rect.getY();
                    result = Math.max(result, n1.maxValue() - node1Rect.getWidth());
                    n1.shiftSpan(n1Top);
                    n1.shiftValues(n1Left);
                    final double h = n1.distanceTo(n2);
                    if (h != Double.MAX_VALUE) {
                        // A value of Double.MAX_VALUE from n1.distanceTo(n2) means no distance
                        // could be derived, and that candidate is skipped. Example: node2Rect x of
                        // 100, node1Rect x of 20, node1Rect width of 50 and h of 10 give
                        // 100 - 70 - 10 = 20.
                        result = Math.max(
                                result,
                                node2Rect.getX() - (node1Rect.getX() + node1Rect.getWidth()) - h);
                    }
                    // restore the original positions of the regions
                    n1.shiftValues(-n1Left);
                    n1.shiftSpan(-n1Top);
                    n2.shiftValues(-n2Left);
                    n2.shiftSpan(-n2Top);
                    // When Flags.alternate is false the result is returned here. Otherwise control
                    // falls through, so the n1 term below is considered as well.
                    if (!Flags.alternate) {
                        return result;
                    }
                }
                if (n1 != null) {
                    result = Math.max(result, n1.maxValue() - node1Rect.getWidth());
                }
                return result;
            }
        } else if (node2 != null) {
            // With only node2 present, the result is the largest of 0, node2's group spacing and
            // the negated n2.minValue() of its region 3.
            final NodeInfo n2Info = nodeData.getInfo(node2);
            final Rectangle2D node2Rect = graph.box(node2);
            final Region n2 = n2Info.getRegion(3);
            double result = 0;
            if (n2Info.getNode() != null) {
                result = Math.max(result, n2Info.getNode().getSpacing());
            }
            if (n2 != null) {
                result = Math.max(result, -n2.minValue());
            }
            return result;
        } else if (node1 != null) {
            // With only node1 present, the result is the largest of 0, node1's group spacing and
            // n1.maxValue() minus node1Rect.getWidth().
            final NodeInfo n1Info = nodeData.getInfo(node1);
            final Rectangle2D node1Rect = graph.box(node1);
            final Region n1 = n1Info.getRegion(1);
            double result = 0;
            if (n1Info.getNode() != null) {
                result = Math.max(result, n1Info.getNode().getSpacing());
            }
            if (n1 != null) {
                result = Math.max(result, n1.maxValue() - node1Rect.getWidth());
            }
            return result;
        } else {
            // Both nodes null yields 0.
            return 0;
        }
    }


    /**
     * Helper method that computes the penalty for a corridor between two bounding rectangles.
     */
    private double computeEdgePenalty(final Vertex node1, final Vertex node2, final Graph graph, final VertexAttributes nodeData) {
        // Builds adjusted regions for node2 (side 3) and node1 (side 1), anchored at their
        // rectangles and widened by the node margins. It then stretches each over the common span
        // from l to r using SequenceGeometry.computeExtent, so attached edges become part of the
        // corridor.
        final boolean w = Flags.alternate;
        final Rectangle2D node1Rect = graph.box(node1);
        final Rectangle2D node2Rect = graph.box(node2);
        final NodeInfo n2 = nodeData.getInfo(node2);
        final Region n2Extent = n2.getRegion(3);
        Region adjustedN2Extent;
        if (n2Extent == null) {
            adjustedN2Extent = new Region(
                    node2Rect.getY(),
                    node2Rect.getY() + node2Rect.getHeight(),
                    node2Rect.getX());
            if (w && n2Extent != null) {
                adjustedN2Extent = n2Extent.copy(false, false);
                adjustedN2Extent.shiftSpan(node2Rect.getY());
                adjustedN2Extent.shiftValues(node2Rect.getX());
            }
        } else {
            adjustedN2Extent = n2Extent.copy(false, false);
            adjustedN2Extent.shiftSpan(node2Rect.getY());
            adjustedN2Extent.shiftValues(node2Rect.getX());
        }
        final NodeInfo n1 = nodeData.getInfo(node1);
        final Region n1Extent = n1.getRegion(1);
        Region adjustedN1Extent;
        if (n1Extent == null) {
            adjustedN1Extent = new Region(
                    node1Rect.getY(),
                    node1Rect.getY() + node1Rect.getHeight(),
                    node1Rect.getX() + node1Rect.getWidth());
            if (w && n1Extent != null) {
                adjustedN1Extent = n1Extent.copy(false, false);
                adjustedN1Extent.shiftSpan(node1Rect.getY());
                adjustedN1Extent.shiftValues(node1Rect.getX());
            }
        } else {
            adjustedN1Extent = n1Extent.copy(false, false);
            adjustedN1Extent.shiftSpan(node1Rect.getY());
            adjustedN1Extent.shiftValues(node1Rect.getX());
        }
        final NodeMargins m2 = SequencePenalty.getMarginsOf(n2);
        final double n2Left = node2Rect.getX() - m2.left;
        adjustedN2Extent.widenMin(node2Rect.getY() - m2.top,
                node2Rect.getY() + node2Rect.getHeight() + m2.bottom, n2Left);
        final NodeMargins m1 = SequencePenalty.getMarginsOf(n1);
        final double n1Left = node1Rect.getX() + node1Rect.getWidth() + m1.right;
        adjustedN1Extent.widenMax(node1Rect.getY() - m1.top,
                node1Rect.getY() + node1Rect.getHeight() + m1.bottom, n1Left);
        // l and r are the lowest start() and highest end() of the two adjusted regions. Each node
        // rectangle is compared against this span to decide which parts are filled with edge
        // extents.
        final double l = Math.min(adjustedN1Extent.start(), adjustedN2Extent.start());
        final double r = Math.max(adjustedN1Extent.end(), adjustedN2Extent.end());
        final double mid = node2Rect.getX() + node2Rect.getWidth() / 2;

        // node2 uses inner extents (a minimum starting from 0), while node1 below uses outer
        // extents (a maximum starting from 0). Both are offset from the rectangle's middle; mid is
        // node2Rect.getX() plus half of node2Rect.getWidth().
        if (node2Rect.getY() > l) {
            final double y = mid + SequenceGeometry.computeExtent(node2, graph, true, nodeData, true);
            adjustedN2Extent.widenMin(l, node2Rect.getY(), y);
        }
        if (r > node2Rect.getY() + node2Rect.getHeight()) {
            final double y = mid + SequenceGeometry.computeExtent(node2, graph, false, nodeData, true);
            adjustedN2Extent.widenMin(node2Rect.getY() + node2Rect.getHeight(), r, y);
        }
        final double mid1 = node1Rect.getX() + node1Rect.getWidth() / 2;
        if (r > node1Rect.getY() + node1Rect.getHeight()) {
            final double y = mid1 + SequenceGeometry.computeExtent(node1, graph, false, nodeData,
                    false);
            adjustedN1Extent.widenMax(node1Rect.getY() + node1Rect.getHeight(), r, y);
        }
        if (l < node1Rect.getY()) {
            final double y = mid1 + SequenceGeometry.computeExtent(node1, graph, true, nodeData, false);
            adjustedN1Extent.widenMax(l, node1Rect.getY(), y);
        }
        final double h = adjustedN1Extent.distanceTo(adjustedN2Extent);
        if (h != Double.MAX_VALUE) {
            return node2Rect.getX() - (node1Rect.getX() + node1Rect.getWidth()) - h;
        } else {
            // Returning -Double.MAX_VALUE when no distance exists means this value cannot raise
            // any maximum it is combined with.
            return -Double.MAX_VALUE;
        }
    }

    /**
     * Casts to MutableNodeInfo, so any other NodeInfo type causes a ClassCastException.
     */
    private static NodeMargins getMarginsOf(final NodeInfo info) {
        return ((MutableNodeInfo) info).getMargins();
    }
}
