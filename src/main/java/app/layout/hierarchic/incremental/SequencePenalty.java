/*
 * Computes the required distance between two neighboring nodes, either of which may be null. For a
 * single node, the result is the larger of its group spacing and what its region on that side
 * demands. For two nodes, SequenceGeometry.needsConstraint decides between two methods. One is the
 * corridor-based computeEdgePenalty, which counts margins and the extents of attached edges. The
 * other is a plain comparison of the two nodes' regions. The preprocess and postprocess hooks do
 * nothing.
 */
package app.layout.hierarchic.incremental;

import a.f.b0;
import a.f.bQ;
import a.f.bp;
import a.k.l;
import app.base.Vertex;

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

    public void preprocess(final bp graph, final EdgeGroup groups,
                           final VertexAttributes nodeData) {
    }

    public void postprocess(final bp graph, final EdgeGroup groups,
                            final VertexAttributes nodeData) {
    }

    public double computePenalty(final bp graph, final DataInfo gridData,
                                 final VertexAttributes nodeData,
                                 final Vertex node1, final Vertex node2) {
        if (node1 != null && node2 != null) {
            final NodeInfo info2 = nodeData.getInfo(node2);
            final b0 node2Rect = graph.c_3(node2);
            final NodeInfo info1 = nodeData.getInfo(node1);
            final b0 node1Rect = graph.c_3(node1);
            final l n2 = info2.getRegion(3);
            final l n1 = info1.getRegion(1);
            // True only if both nodes qualify and their margin-enlarged extents do not overlap.
            final boolean segmented = SequenceGeometry.needsConstraint(graph, nodeData, node1, node2, enabled);

            if (segmented) {
                return computeEdgePenalty(node1, node2, graph, nodeData);
            } else {
                // Each candidate is folded in with Math.max, starting from 0, so this branch never
                // returns a negative value.
                double result = 0;
                if (n2 != null) {
                    final double n2Top = node2Rect.d();
                    final double n2Left = node2Rect.b();

                    result = Math.max(result, -n2.f());
                    // This return comes before any shifting, so n2 is never left moved when n1 is
                    // missing.
                    if (n1 == null) {
                        return result;
                    }
                    // move both regions into a common coordinate space
                    n2.b(n2Top);
                    n2.a(n2Left);
                    final double n1Left = node1Rect.b();
                    final double n1Top = node1Rect.d();
                    result = Math.max(result, n1.b() - node1Rect.c());
                    n1.b(n1Top);
                    n1.a(n1Left);
                    final double h = n1.b(n2);
                    if (h != Double.MAX_VALUE) {
                        // A value of Double.MAX_VALUE from n1.b(n2) means no distance could be
                        // derived, and that candidate is skipped. Example: node2Rect.b() of 100,
                        // node1Rect.b() of 20, node1Rect.c() of 50 and h of 10 give 100 - 70 - 10
                        // = 20.
                        result = Math.max(
                                result,
                                node2Rect.b() - (node1Rect.b() + node1Rect.c()) - h);
                    }
                    // restore the original positions of the regions
                    n1.a(-n1Left);
                    n1.b(-n1Top);
                    n2.a(-n2Left);
                    n2.b(-n2Top);
                    // When Flags.alternate is false the result is returned here. Otherwise control
                    // falls through, so the n1 term below is considered as well.
                    if (!Flags.alternate) {
                        return result;
                    }
                }
                if (n1 != null) {
                    result = Math.max(result, n1.b() - node1Rect.c());
                }
                return result;
            }
        } else if (node2 != null) {
            // With only node2 present, the result is the largest of 0, node2's group spacing and
            // the negated n2.f() of its region 3.
            final NodeInfo n2Info = nodeData.getInfo(node2);
            final b0 node2Rect = graph.c_3(node2);
            final l n2 = n2Info.getRegion(3);
            double result = 0;
            if (n2Info.getNode() != null) {
                result = Math.max(result, n2Info.getNode().getSpacing());
            }
            if (n2 != null) {
                result = Math.max(result, -n2.f());
            }
            return result;
        } else if (node1 != null) {
            // With only node1 present, the result is the largest of 0, node1's group spacing and
            // n1.b() minus node1Rect.c().
            final NodeInfo n1Info = nodeData.getInfo(node1);
            final b0 node1Rect = graph.c_3(node1);
            final l n1 = n1Info.getRegion(1);
            double result = 0;
            if (n1Info.getNode() != null) {
                result = Math.max(result, n1Info.getNode().getSpacing());
            }
            if (n1 != null) {
                result = Math.max(result, n1.b() - node1Rect.c());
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
    private double computeEdgePenalty(final Vertex node1, final Vertex node2, final bp graph, final VertexAttributes nodeData) {
        // Builds adjusted regions for node2 (side 3) and node1 (side 1), anchored at their
        // rectangles and widened by the node margins. It then stretches each over the common span
        // from l to r using SequenceGeometry.computeExtent, so attached edges become part of the
        // corridor.
        final boolean w = Flags.alternate;
        final b0 node1Rect = graph.c_3(node1);
        final b0 node2Rect = graph.c_3(node2);
        final NodeInfo n2 = nodeData.getInfo(node2);
        final l n2Extent = n2.getRegion(3);
        l adjustedN2Extent;
        if (n2Extent == null) {
            adjustedN2Extent = new l(
                    node2Rect.d(),
                    node2Rect.d() + node2Rect.a(),
                    node2Rect.b());
            if (w && n2Extent != null) {
                adjustedN2Extent = n2Extent.a(false, false);
                adjustedN2Extent.b(node2Rect.d());
                adjustedN2Extent.a(node2Rect.b());
            }
        } else {
            adjustedN2Extent = n2Extent.a(false, false);
            adjustedN2Extent.b(node2Rect.d());
            adjustedN2Extent.a(node2Rect.b());
        }
        final NodeInfo n1 = nodeData.getInfo(node1);
        final l n1Extent = n1.getRegion(1);
        l adjustedN1Extent;
        if (n1Extent == null) {
            adjustedN1Extent = new l(
                    node1Rect.d(),
                    node1Rect.d() + node1Rect.a(),
                    node1Rect.b() + node1Rect.c());
            if (w && n1Extent != null) {
                adjustedN1Extent = n1Extent.a(false, false);
                adjustedN1Extent.b(node1Rect.d());
                adjustedN1Extent.a(node1Rect.b());
            }
        } else {
            adjustedN1Extent = n1Extent.a(false, false);
            adjustedN1Extent.b(node1Rect.d());
            adjustedN1Extent.a(node1Rect.b());
        }
        final bQ m2 = SequencePenalty.getMarginsOf(n2);
        final double n2Left = node2Rect.b() - m2.c;
        adjustedN2Extent.b(node2Rect.d() - m2.d, node2Rect.d() + node2Rect.a()
                + m2.f, n2Left);
        final bQ m1 = SequencePenalty.getMarginsOf(n1);
        final double n1Left = node1Rect.b() + node1Rect.c() + m1.b;
        adjustedN1Extent.a(node1Rect.d() - m1.d, node1Rect.d() + node1Rect.a()
                + m1.f, n1Left);
        // l and r are the lowest d() and highest e() of the two adjusted regions. Each node
        // rectangle is compared against this span to decide which parts are filled with edge
        // extents.
        final double l = Math.min(adjustedN1Extent.d(), adjustedN2Extent.d());
        final double r = Math.max(adjustedN1Extent.e(), adjustedN2Extent.e());
        final double mid = node2Rect.b() + node2Rect.c() / 2;

        // node2 uses inner extents (a minimum starting from 0), while node1 below uses outer
        // extents (a maximum starting from 0). Both are offset from the rectangle's middle; mid is
        // node2Rect.b() plus half of node2Rect.c().
        if (node2Rect.d() > l) {
            final double y = mid + SequenceGeometry.computeExtent(node2, graph, true, nodeData, true);
            adjustedN2Extent.b(l, node2Rect.d(), y);
        }
        if (r > node2Rect.d() + node2Rect.a()) {
            final double y = mid + SequenceGeometry.computeExtent(node2, graph, false, nodeData, true);
            adjustedN2Extent.b(node2Rect.d() + node2Rect.a(), r, y);
        }
        final double mid1 = node1Rect.b() + node1Rect.c() / 2;
        if (r > node1Rect.d() + node1Rect.a()) {
            final double y = mid1 + SequenceGeometry.computeExtent(node1, graph, false, nodeData,
                    false);
            adjustedN1Extent.a(node1Rect.d() + node1Rect.a(), r, y);
        }
        if (l < node1Rect.d()) {
            final double y = mid1 + SequenceGeometry.computeExtent(node1, graph, true, nodeData, false);
            adjustedN1Extent.a(l, node1Rect.d(), y);
        }
        final double h = adjustedN1Extent.b(adjustedN2Extent);
        if (h != Double.MAX_VALUE) {
            return node2Rect.b() - (node1Rect.b() + node1Rect.c()) - h;
        } else {
            // Returning -Double.MAX_VALUE when no distance exists means this value cannot raise
            // any maximum it is combined with.
            return -Double.MAX_VALUE;
        }
    }

    /**
     * Casts to MutableNodeInfo, so any other NodeInfo type causes a ClassCastException.
     */
    private static bQ getMarginsOf(final NodeInfo info) {
        return ((MutableNodeInfo) info).getMargins();
    }
}
