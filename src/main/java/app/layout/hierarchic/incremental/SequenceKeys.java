/*
 * Holds the two string keys that SequenceConstraintFactory uses to register its id-to-node map and
 * its head/tail handle on the constraint graph.
 */
package app.layout.hierarchic.incremental;

/**
 * Keys under which the constraint graph of a sequence constraint factory
 * stores its data.
 */
class SequenceKeys {

    static final Object id2NodeKey =
            "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.ID_2_NODE_DPKEY";
    static final Object headTailKey =
            "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.HEAD_TAIL_DPKEY";
}
