/*
 * Holds type code 11, a start coordinate, an end coordinate and the chain node array, all set once
 * in the constructor. The array is stored as passed, so later changes to it by the caller show
 * through.
 */
package app.layout.hierarchic.incremental;

import app.base.Edge;


/**
 * Sequence item with type code 11 that keeps two coordinates and a list of chain elements.
 */
class ChainSequenceItem extends TypedSequenceItem {
    final double
            startCoord,
            endCoord;
    final Edge[] chainNodes;

    ChainSequenceItem(
            final double startCoord,
            final double endCoord,
            final Edge[] chainNodes,
            final ItemContext context) {
        super((byte) 11, null, context, null);
        this.chainNodes = chainNodes;
        this.startCoord = startCoord;
        this.endCoord = endCoord;
    }
}
