/*
 * Re-layers a graph that is already split into layers, when its tree builder reports a tree and
 * the graph has no groups. applyLayout records each node's out- and in-edge order and builds one
 * Constraints set in a fixed order: group helpers (layoutGroup), edges (weighEdges), group spans
 * (compactLayers), layer separators (createLayerNodes) and stored layer constraints
 * (applyConstraints). It then runs an incremental Planner, removes every helper edge and vertex it
 * introduced, and rebuilds the EdgeGroup layers from the new numbering. Finally it restores the
 * recorded edge order. topIndex, bottomIndex and a layer map are shared by all the constraint
 * builders, so layoutGroup has to run before any step that looks up group helpers.
 */
package app.layout.hierarchic.incremental;

import app.base.Cursor;
import app.base.DataMap;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;
import app.base.EdgeMap;
import app.base.Element;
import app.base.ObjectCursor;
import app.base.Record;
import app.base.Vertex;
import app.base.VertexList;
import app.base.VertexMap;
import app.layout.Graph;
import app.layout.LayoutKeys;
import app.layout.grouping.GroupKeys;
import app.layout.grouping.GroupingView;
import app.layout.hierarchic.Constraints;
import app.layout.hierarchic.LevelCounter;
import app.layout.hierarchic.Planner;
import app.layout.layers.LayerInfo;
import app.layout.layers.LayerNodeInfo;
import app.table.LongKey;
import app.util.IntOrder;

import java.util.Collection;
import java.util.HashMap;

/**
 * Holds per-run state: each applyLayout call replaces nodeMap and may replace keepLayers, so two
 * runs on one instance share and overwrite both fields.
 */
class LayerCompactor {
    /**
     * Per-element boolean flags read only by isLayerKept; it stays null until the tree branch of
     * applyLayout assigns it, and a null map means no group and no graph keeps its layers.
     */
    private DataMap keepLayers;
    /**
     * Created afresh by every applyLayout call; every constraint built from group helpers or edges
     * names its vertices through nodeMap.get, and the same object is installed as
     * LayoutKeys.ORIGINAL while the planner runs.
     */
    DataMap nodeMap;

    private LayerCompactor() {
    }

    /**
     * Builds layering constraints from the current layers in edgeGroup and node attributes, runs
     * the planner, then writes the new layers back into edgeGroup; a graph without the TREE_KEY
     * map, a non-tree or a grouped graph keeps its layers.
     */
    public void applyLayout(Graph graph, EdgeGroup edgeGroup, VertexAttributes attrs) {
        long mask = key ^ 0x7c8f383e070fL;
        // Flags.stopped is read once into a local; the control flow described in this method is
        // the one taken when it is false.
        boolean stopped = Flags.stopped;
        // Without the TREE_KEY map there is no builder to prepare or restore, so the graph is left
        // as it is.
        DataMap treeMap = graph.getMap(Flags.TREE_KEY);
        if (treeMap == null) {
            return;
        }
        this.nodeMap = new NodeMapImpl(this);
        TreeBuilder builder =
                (TreeBuilder)treeMap.get(graph);
        // prepare is paired with restore on both paths below: the tree branch restores after the
        // constraints are built, the fallback at the end restores directly.
        builder.prepare();

        // Only a tree without groups is re-layered; any other graph just has its builder restored.
        if (builder.isTree() && !GroupingView.hasGroups(graph)) {
            // The keep-layers flags come from a data map looked up by a fixed name; when the graph
            // has none, isLayerKept answers false everywhere.
            this.keepLayers = graph.getMap("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY");
            // topIndex and bottomIndex map a group to its top and bottom helper or extreme member;
            // layerIndex records node.index() for every layered node.
            VertexMap topIndex = graph.newVertexMap();
            VertexMap bottomIndex = graph.newVertexMap();
            VertexMap layerIndex = graph.newVertexMap();
            // outOrder and inOrder hold each edge's position among its source's out-edges and its
            // target's in-edges, used at the end to re-sort adjacency after the planner has
            // changed the graph.
            EdgeMap outOrder = graph.newEdgeMap();
            EdgeMap inOrder = graph.newEdgeMap();
            // The node lists of all current layers are kept so every node can be put into its new
            // layer once edgeGroup has been rebuilt.
            VertexList[] vl = new VertexList[edgeGroup.size()];
            int i = 0;
            layers:
            while (i < edgeGroup.size()) {
                VertexList nodes = edgeGroup.get(i).nodes();
                vl[i] = nodes;
                Cursor c2 = nodes.cursor();
                while (true) {
                    if (c2.valid()) {
                        Vertex node = c2.current();
                        layerIndex.set(node, node.index());
                        // lno numbers the out-edges from 0 and is reset before numbering the
                        // in-edges, so both orders start at 0; a node with three out-edges gets 0,
                        // 1, 2 on them.
                        int lno = 0;
                        if (!stopped) {
                            // remember the order of the out- and in-edges so that it can be restored afterwards
                            Edge oe = node.firstOutEdge();
                            while (true) {
                                if (oe != null) {
                                    outOrder.set(oe, lno);
                                    lno++;
                                    oe = oe.nextOutEdge();
                                    if (stopped) {
                                        break;
                                    }
                                    if (!stopped) {
                                        continue;
                                    }
                                }
                                lno = 0;
                                break;
                            }
                            Edge ie = node.firstInEdge();
                            while (true) {
                                if (ie != null) {
                                    inOrder.set(ie, lno);
                                    lno++;
                                    ie = ie.nextInEdge();
                                    if (stopped) {
                                        break;
                                    }
                                    if (!stopped) {
                                        continue;
                                    }
                                }
                                // The cursor advances only after both orders of the node are
                                // stored; when it runs out, i++ moves on to the next layer.
                                c2.next();
                                break;
                            }
                            if (!stopped) {
                                continue;
                            }
                            i++;
                        }
                    } else {
                        i++;
                    }
                    if (stopped) {
                        break;
                    }
                    continue layers;
                }
                break;
            }
            // Created here but run only after all constraints exist, in incremental mode.
            Planner layerer = new Planner();
            Constraints constraints =
                    Planner.createConstraints(graph);
            // Collects the top and bottom helper vertices created by layoutChildren so they can be
            // removed from the graph after planning.
            VertexList options = new VertexList();
            // Passed to the group routines as their layerIndex parameter: it receives the layer
            // numbers of group helper vertices and extreme members, which compactLayers later
            // reads.
            VertexMap parentIndex = graph.newVertexMap();
            DataMap pd = graph.getMap(GroupKeys.PARENT_KEY);
            // Parent lookups go through a GroupMap wrapping the graph's own parent map while
            // constraints are built; the original map is reinstalled right after applyConstraints.
            GroupMap gm = new GroupMap(this, pd);
            graph.setMap(GroupKeys.PARENT_KEY, gm);
            // A null group starts the recursion at the root; this call must come first because the
            // later steps look up the helpers it puts into topIndex and bottomIndex.
            layoutGroup(graph, constraints, attrs, null, topIndex, bottomIndex,
                    options, parentIndex);
            weighEdges(graph, constraints, attrs);
            compactLayers(graph, topIndex, bottomIndex, attrs, constraints, parentIndex);
            // The returned separators may be null when the graph carries no LayerInfo; the cleanup
            // below checks for that.
            Vertex[] layerNodes = createLayerNodes(graph, topIndex, bottomIndex, constraints);
            // The current number of layers is passed so applyConstraints can tell whether a node
            // sits in the last layer.
            applyConstraints(graph, topIndex, bottomIndex,
                    constraints, attrs, edgeGroup.size());
            graph.setMap(GroupKeys.PARENT_KEY, pd);
            builder.restore();
            VertexMap layerMap = graph.newVertexMap();
            EdgeList added = new EdgeList();
            layerer.setIncremental(true);
            DataMap orig = graph.getMap(LayoutKeys.ORIGINAL);
            // While the planner runs, LayoutKeys.ORIGINAL resolves through nodeMap; the finally
            // block removes it and reinstalls the previous map, so a failing plan still leaves the
            // graph's own map in place.
            graph.setMap(LayoutKeys.ORIGINAL, this.nodeMap);

            try {
                // layerMap receives the new layer of every vertex, and added collects the edges
                // the planner inserted into the graph.
                layerer.plan(graph, layerMap, added);
            } finally {
                graph.removeMap(LayoutKeys.ORIGINAL);

                if (orig != null) {
                    graph.setMap(LayoutKeys.ORIGINAL, orig);
                }

            }

            // remove the edges added by the layerer and the helper nodes
            EdgeCursor ec = added.cursor();
            cleanup:
            while (true) {
                removal:
                {
                    // Cleanup runs in three passes: edges reported by the planner, then the group
                    // helper vertices in options, then the layer separators.
                    if (ec.valid()) {
                        graph.removeEdge(ec.current());
                        ec.next();
                        if (stopped) {
                            break removal;
                        }
                        if (!stopped) {
                            continue;
                        }
                    }
                    Cursor c = options.cursor();
                    while (true) {
                        if (c.valid()) {
                            graph.removeVertex(c.current());
                            c.next();
                            if (stopped) {
                                break;
                            }
                            if (!stopped) {
                                continue;
                            }
                        }
                        // layerNodes is null when createLayerNodes found no LayerInfo, in which
                        // case there are no separators to remove.
                        if (layerNodes != null) {
                            int i2 = 0;
                            do {
                                if (i2 >= layerNodes.length) {
                                    break;
                                }
                                if (stopped) {
                                    break cleanup;
                                }
                                graph.removeVertex(layerNodes[i2]);
                                i2++;
                            } while (!stopped);
                        }
                        break;
                    }
                }
                break;
            }
            VertexMap order = graph.newVertexMap();
            // Counted after all helpers are gone, so only real nodes are numbered; count is the
            // number of new layers and order gives each node's new layer index.
            int count = (new LevelCounter()).count(graph, layerMap, order);
            int size = edgeGroup.size();
            int i2 = 0;
            while (true) {
                if (i2 < size) {
                    // Removing index 0 once per old layer empties edgeGroup before the new layers
                    // are added.
                    edgeGroup.removeLayer(0);
                    i2++;
                    if (stopped) {
                        break;
                    }
                    if (!stopped) {
                        continue;
                    }
                }
                i2 = 0;
                break;
            }

            while (true) {
                if (i2 < count) {
                    // One empty layer is appended per counted level, so indices 0 to count - 1
                    // exist before any node is placed.
                    edgeGroup.addLayer((byte) 0, 0);
                    i2++;
                    if (stopped) {
                        break;
                    }
                    if (!stopped) {
                        continue;
                    }
                }
                i2 = 0;
                break;
            }

            Cursor c;
            while (true) {
                if (i2 < vl.length) {
                    // Nodes are taken from the saved lists of the old layers and placed by their
                    // new index; a node whose order value is 3 goes into edgeGroup.get(3) whatever
                    // its old layer was.
                    c = vl[i2].cursor();
                    if (stopped) {
                        break;
                    }
                    while (true) {
                        if (c.valid()) {
                            Vertex node = c.current();
                            edgeGroup.get(order.getInt(node)).add(node);
                            c.next();
                            if (stopped) {
                                break;
                            }
                            if (!stopped) {
                                continue;
                            }
                        }
                        i2++;
                        break;
                    }
                    if (!stopped) {
                        continue;
                    }
                }
                // Constraints and the planning maps are released before edge order is restored,
                // since only outOrder and inOrder are needed from here on.
                constraints.clear();
                graph.release(layerMap);
                graph.release(order);
                graph.release(parentIndex);
                graph.release(new LayerRecorder(this, layerIndex));
                c = graph.vertices();
                break;
            }
            while (c.valid()) {
                Vertex node = c.current();
                // Re-sorts each node's adjacency with comparators built from the positions
                // recorded before planning, because edges were added and removed in between.
                node.sortOutEdges(new EdgeOrderComparator(this, outOrder));
                node.sortInEdges(new InEdgeOrderComparator(this, inOrder));
                c.next();
                if (stopped) {
                    return;
                }
                if (stopped) {
                    break;
                }
            }
            // The maps read by the sort above are released only after every vertex has been
            // re-sorted.
            graph.release(layerIndex);
            graph.release(outOrder);
            graph.release(inOrder);
            graph.release(bottomIndex);
            graph.release(topIndex);
            return;
        }
        // Reached for a non-tree graph or one with groups: the layering stays untouched and only
        // the builder is restored.
        builder.restore();
    }

    /**
     * For every group that has top and bottom helpers, constrains its neighbours against the
     * group's span from topLayer to bottomLayer, so the relative position each neighbour has now
     * survives the re-layering; each edge is handled once through processed.
     */
    protected void compactLayers(Graph graph, VertexMap topIndex, VertexMap bottomIndex, VertexAttributes attrs, Constraints constraints, VertexMap layerIndex) {
        boolean stopped = Flags.stopped;
        GroupingView gv = new GroupingView(graph);
        EdgeMap processed = graph.newEdgeMap();
        Cursor c = graph.vertices();
        while (true) {
            boolean valid = c.valid();
            outer:
            while (true) {
                if (valid) {
                    Vertex node = c.current();
                    if (!stopped) {
                        // Only groups with both helpers set are constrained; other vertices just
                        // advance the cursor.
                        if (gv.isGroup(node)) {
                            Vertex topNode = (Vertex) topIndex.get(node);
                            Vertex bottomNode = (Vertex) bottomIndex.get(node);
                            if (topNode != null && bottomNode != null) {
                                // The span is read from the layer map filled by layoutChildren or
                                // computeExtremes, not from the group's own attributes.
                                int topLayer = layerIndex.getInt(topNode);
                                int bottomLayer = layerIndex.getInt(bottomNode);
                                EdgeCursor adjc = (new EdgeList(node.allEdges())).cursor();
                                do {
                                    if (!adjc.valid()) {
                                        break;
                                    }
                                    Edge adjEdge = adjc.current();
                                    // An edge already marked processed is skipped, so an edge
                                    // between two groups is not constrained again from its other
                                    // end.
                                    valid = processed.getBool(adjEdge);
                                    if (stopped) {
                                        continue outer;
                                    }
                                    edge:
                                    {
                                        if (!valid) {
                                            Vertex other = adjEdge.opposite(node);
                                            Vertex root = findCommonNode(node, other, gv);
                                            // Edges to an ancestor or descendant group need no
                                            // span constraint, nor do edges whose endpoints both
                                            // have layer-kept parents; both kinds are only marked
                                            // processed.
                                            if (root == node || root == other || (isLayerKept(gv.parentOf(node), graph, gv) && isLayerKept(gv.parentOf(other), graph, gv))) {
                                                processed.set(adjEdge, true);
                                                if (!stopped) {
                                                    break edge;
                                                }
                                            }

                                            Vertex source = other;
                                            Vertex target = other;
                                            int sourceLayer;
                                            int targetLayer;
                                            range:
                                            {
                                                // A neighbouring group contributes its own span
                                                // through its helpers; when a helper is missing,
                                                // that end falls back to the group's layer from
                                                // attrs.
                                                if (gv.isGroup(other)) {
                                                    Vertex topOther = (Vertex) topIndex.get(other);
                                                    if (topOther != null) {
                                                        source = topOther;
                                                        sourceLayer = layerIndex.getInt(source);
                                                        if (stopped) {
                                                            sourceLayer = attrs.get(other).layer();
                                                        }
                                                    } else {
                                                        sourceLayer = attrs.get(other).layer();
                                                    }

                                                    Vertex bottomOther = (Vertex) bottomIndex.get(other);
                                                    if (bottomOther != null) {
                                                        target = bottomOther;
                                                        targetLayer = layerIndex.getInt(target);
                                                        if (!stopped) {
                                                            break range;
                                                        }
                                                    }
                                                    targetLayer = attrs.get(other).layer();
                                                    if (stopped) {
                                                        sourceLayer = attrs.get(source).layer();
                                                        targetLayer = attrs.get(target).layer();
                                                    }
                                                } else {
                                                    // A plain neighbour uses its own layer for both
                                                    // ends, so source and target are the same vertex.
                                                    sourceLayer = attrs.get(source).layer();
                                                    targetLayer = attrs.get(target).layer();
                                                }
                                            }

                                            constraint:
                                            {
                                                // Example: a group spanning layers 2 to 4 next to a
                                                // node on layer 6 has bottomLayer 4 < sourceLayer 6,
                                                // so the bottom helper and the node get an at-least
                                                // constraint of distance 1 and no other case is
                                                // tried.
                                                if (bottomLayer < sourceLayer) {
                                                    constraints.addAtLeast(this.nodeMap.get(bottomNode), this.nodeMap.get(source), 1);
                                                    if (!stopped) {
                                                        break constraint;
                                                    }
                                                }

                                                // The mirror case: a neighbour that ends above the
                                                // group's top gets an at-least constraint of
                                                // distance 1 towards the top helper.
                                                if (targetLayer < topLayer) {
                                                    constraints.addAtLeast(this.nodeMap.get(target), this.nodeMap.get(topNode), 1);
                                                    if (!stopped) {
                                                        break constraint;
                                                    }
                                                }

                                                top:
                                                {
                                                    // Overlapping spans keep their order with distance
                                                    // 0: with the group on 2 to 4 and a node on 3,
                                                    // topLayer 2 < 3 adds an at-least constraint from
                                                    // the top helper, and bottomLayer 4 > 3 adds an
                                                    // at-most constraint from the bottom helper.
                                                    if (topLayer < sourceLayer) {
                                                        constraints.addAtLeast(this.nodeMap.get(topNode), this.nodeMap.get(source), 0);
                                                        if (!stopped) {
                                                            break top;
                                                        }
                                                    }
                                                    if (topLayer > sourceLayer) {
                                                        constraints.addAtMost(this.nodeMap.get(topNode), this.nodeMap.get(source), 0);
                                                    }
                                                }

                                                if (bottomLayer < targetLayer) {
                                                    constraints.addAtLeast(this.nodeMap.get(bottomNode), this.nodeMap.get(target), 0);
                                                    if (!stopped) {
                                                        break constraint;
                                                    }
                                                }

                                                if (bottomLayer > targetLayer) {
                                                    constraints.addAtMost(this.nodeMap.get(bottomNode), this.nodeMap.get(target), 0);
                                                }
                                            }

                                            // Only edges that reach this point, or were skipped
                                            // above, are marked; a later group endpoint sees the
                                            // flag and does nothing.
                                            processed.set(adjEdge, true);
                                        }
                                    }
                                    adjc.next();
                                } while (!stopped);
                            }
                        }

                        // After the cursor advances, the outer loop reads valid again, and an
                        // exhausted cursor releases processed and disposes the view.
                        c.next();
                        if (!stopped) {
                            break;
                        }
                        graph.release(processed);
                    }
                } else {
                    graph.release(processed);
                }
                gv.dispose();
                return;
            }
        }
    }

    /**
     * Returns the nearest vertex that is the source or one of its ancestors and also the target or
     * one of its ancestors; equal vertices return themselves, and a null vertex or separate
     * ancestor chains return null.
     */
    private static Vertex findCommonNode(Vertex source, Vertex target, GroupingView gv) {
        boolean stopped = Flags.stopped;
        if (source == target) {
            return source;
        }
        if (source != null && target != null) {
            // Counters are indexed by Vertex.index(), so every index on either chain must be below
            // the graph's node count.
            int[] nodes = new int[source.graph().nodeCount()];

            // mark all ancestors of the source, then find the first marked ancestor of the target
            Vertex t = source;
            // Example: a source in group A, which lies in group B, marks the source, A and B; a
            // target directly in B is unmarked, its parent B is marked, so B is returned.
            while (true) {
                if (t != null) {
                    nodes[t.index()]++;
                    t = gv.parentOf(t);
                    if (stopped) {
                        break;
                    }
                    if (!stopped) {
                        continue;
                    }
                }
                t = target;
                break;
            }

            while (t != null) {
                if (nodes[t.index()] > 0) {
                    return t;
                }
                t = gv.parentOf(t);
                if (stopped) {
                    break;
                }
            }

            return null;
        }
        return null;
    }

    /**
     * A group whose layers are kept, or the root when the graph-level flag is set (isLayerKept
     * with a null group reads the graph's own flag), goes to processGroup, which keeps its
     * internal layering; any other group goes to layoutChildren, which builds helper vertices
     * around it.
     */
    protected void layoutGroup(Graph graph, Constraints lpc, VertexAttributes nodeinfo, Vertex group, VertexMap topIndex, VertexMap bottomIndex, VertexList options, VertexMap layerIndex) {
        GroupingView gv = new GroupingView(graph);
        if (isLayerKept(group, graph, gv)) {
            processGroup(graph, lpc, gv, nodeinfo, group, topIndex, bottomIndex, options, layerIndex);
            if (Flags.stopped) {
                layoutChildren(gv, group, graph, lpc, nodeinfo, topIndex, bottomIndex, options, layerIndex);
            }
        } else {
            layoutChildren(gv, group, graph, lpc, nodeinfo, topIndex, bottomIndex, options, layerIndex);
        }
        gv.dispose();
    }

    /**
     * Recurses into child groups first, then gives a non-root group a top and a bottom helper
     * vertex that bound all of its members, and records the span covered by the members.
     */
    private void layoutChildren(GroupingView gv, Vertex group, Graph graph, Constraints lpc, VertexAttributes nodeinfo, VertexMap topIndex, VertexMap bottomIndex, VertexList options, VertexMap layerIndex) {
        boolean stopped = Flags.stopped;
        VertexList children = gv.members(group);
        Cursor cursor = children.cursor();
        while (cursor.valid()) {
            Vertex child = cursor.current();
            if (stopped) {
                return;
            }
            // Child groups are handled before this group's helpers are made, so their topIndex and
            // bottomIndex entries exist when the members are tied in below.
            if (gv.isGroup(child)) {
                this.layoutGroup(graph, lpc, nodeinfo, child, topIndex, bottomIndex, options, layerIndex);
            }
            cursor.next();

            if (stopped) {
                break;
            }
        }

        // The root (group null) gets no helpers; only its child groups were handled.
        if (group != null) {
            // helper nodes that bound the layers spanned by the group
            Vertex top = graph.createVertex();
            // Helpers get a fixed location at the origin, and options lists them so applyLayout
            // can delete them after planning.
            graph.setLocation(top, 0.0, 0.0);
            Vertex bottom = graph.createVertex();
            graph.setLocation(bottom, 0.0, 0.0);
            topIndex.set(group, top);
            bottomIndex.set(group, bottom);
            options.add(top);
            options.add(bottom);
            // An empty group keeps these seeds, so its top is recorded as Integer.MAX_VALUE and
            // its bottom as 0.
            int minLayer = Integer.MAX_VALUE;
            int maxLayer = 0;
            children = gv.members(group);
            cursor = children.cursor();
            while (true) {
                if (cursor.valid()) {
                    Vertex n = cursor.current();
                    if (stopped) {
                        break;
                    }
                    member:
                    {
                        if (!gv.isGroup(n)) {
                            // A plain member gets an at-least constraint of distance 0 from the
                            // top helper and an at-most constraint of distance 0 from the bottom
                            // helper, and its layer widens the span.
                            lpc.addAtLeast(this.nodeMap.get(top), this.nodeMap.get(n), 0);
                            lpc.addAtMost(this.nodeMap.get(bottom), this.nodeMap.get(n), 0);
                            minLayer = Math.min(minLayer, nodeinfo.get(n).layer());
                            maxLayer = Math.max(maxLayer, nodeinfo.get(n).layer());

                            if (!stopped) {
                                break member;
                            }
                        }

                        // A nested group is tied in through its own helpers, and their recorded
                        // layers widen the span: members on layers 3 and 5 plus a child group
                        // spanning 4 to 7 give minLayer 3 and maxLayer 7.
                        Vertex childTop = (Vertex) topIndex.get(n);
                        lpc.addAtLeast(this.nodeMap.get(top), this.nodeMap.get(childTop), 0);
                        Vertex childBottom = (Vertex) bottomIndex.get(n);
                        lpc.addAtMost(this.nodeMap.get(bottom), this.nodeMap.get(childBottom), 0);
                        minLayer = Math.min(minLayer, layerIndex.getInt(childTop));
                        maxLayer = Math.max(maxLayer, layerIndex.getInt(childBottom));
                    }

                    cursor.next();

                    if (!stopped) {
                        continue;
                    }
                }
                // Top and bottom helpers are linked with weight graph.spacing() * 1000, ten times
                // the 100 * graph.spacing() that weighEdges gives to edges in unkept groups.
                lpc.addAtLeast(this.nodeMap.get(top), this.nodeMap.get(bottom), 0, graph.spacing() * 1000);
                // The span is stored in the shared layer map, where compactLayers and the parent
                // group's pass read it.
                layerIndex.set(top, minLayer);
                break;
            }
            layerIndex.set(bottom, maxLayer);
            return;
        }

    }

    /**
     * Keeps the layering inside a layer-kept group: plain children that share a layer are tied
     * together, and one representative per layer is chained to the next with distance at least 1.
     */
    private void processGroup(Graph graph, Constraints lpc, GroupingView gv, VertexAttributes nodeinfo, Vertex group, VertexMap topIndex, VertexMap bottomIndex, VertexList options, VertexMap layerIndex) {
        boolean stopped = Flags.stopped;
        // computeExtremes runs first so topIndex and bottomIndex for this group and for its nested
        // groups point at real extreme members before any constraint refers to them.
        computeExtremes(graph, group, gv, nodeinfo, topIndex, bottomIndex, layerIndex);
        VertexList children = gv.children(group);
        HashMap map = new HashMap<>();
        Cursor cursor = children.cursor();

        int mapSize;
        while (true) {
            if (cursor.valid()) {
                Vertex child = cursor.current();
                // mapSize is reused as a flag here: 1 for a nested group, which is skipped, and 0
                // for a plain child.
                mapSize = gv.isGroup(child) ? 1 : 0;
                if (stopped) {
                    break;
                }
                if (mapSize == 0) {
                    // children in the same layer are kept together
                    Integer layer = new Integer(nodeinfo.get(child).layer());
                    // The first child seen on each layer becomes that layer's representative;
                    // every later child on the same layer gets a two-argument at-least constraint
                    // against it.
                    Vertex prev = (Vertex) map.get(layer);
                    if (prev != null) {
                        lpc.addAtLeast(this.nodeMap.get(prev), this.nodeMap.get(child));
                        if (stopped) {
                            map.put(layer, child);
                        }
                    } else {
                        map.put(layer, child);
                    }
                }
                cursor.next();

                if (!stopped) {
                    continue;
                }
            }
            // From here on mapSize is the number of distinct layers among the plain children.
            mapSize = map.size();
            break;
        }

        if (mapSize > 0) {
            Collection col = map.values();
            // Representatives are ordered with LayerOrderComparator, then each consecutive pair
            // gets an at-least constraint of distance 1 whose weight is capped at 2147483646.
            Vertex[] vertices = (Vertex[]) col.toArray(new Vertex[col.size()]);
            IntOrder.sort(vertices, new LayerOrderComparator(this, nodeinfo));
            if (vertices.length > 1) {
                // Example: plain children on layers 1, 1 and 4 tie the second layer-1 child to the
                // first, and the two representatives get distance at least 1, so the gap of 3 can
                // shrink to 1.
                int i = 1;
                do {
                    if (i >= vertices.length) {
                        return;
                    }

                    Vertex next = vertices[i];
                    lpc.addAtLeast(this.nodeMap.get(vertices[i - 1]), this.nodeMap.get(next), 1, Math.min(1000 * graph.spacing(), 2147483646));
                    ++i;
                } while (!stopped);
            }
        }
    }

    /**
     * Walks the group's members recursively and records in topIndex and bottomIndex the member, or
     * nested group extreme, with the smallest and largest layer, storing both layers in
     * layerIndex.
     */
    private void computeExtremes(Graph graph, Vertex group,GroupingView gv, VertexAttributes nodeinfo,VertexMap topIndex, VertexMap bottomIndex,VertexMap layerIndex) {
        boolean stopped = Flags.stopped;
        Vertex minTop = null;
        Vertex maxBottom = null;
        int min = Integer.MAX_VALUE;
        // max starts at -1 so any layer of 0 or more replaces it; the strict comparisons below
        // keep the first member found when several share an extreme layer.
        int max = -1;
        VertexList children = gv.members(group);
        Cursor cursor = children.cursor();
        while (cursor.valid()) {
            Vertex node = cursor.current();
            if (stopped) {
                return;
            }
            Vertex top;
            Vertex bottom;
            int li;
            int lo;
            if (gv.isGroup(node)) {
                // Nested groups are resolved first so their extremes and recorded layers can be
                // compared like plain members.
                this.computeExtremes(graph, node, gv, nodeinfo, topIndex, bottomIndex, layerIndex);

                top = (Vertex) topIndex.get(node);
                bottom = (Vertex) bottomIndex.get(node);
                li = layerIndex.getInt(top);
                lo = layerIndex.getInt(bottom);
                if (stopped) {
                    bottom = node;
                    top = node;
                    li = lo = nodeinfo.get(node).layer();
                }
            } else {
                bottom = node;
                top = node;
                li = lo = nodeinfo.get(node).layer();
            }
            // Example: members on layers 2 and 5 plus a nested group whose extremes lie on 1 and 3
            // make the nested top member the group's top (1) and the layer-5 node its bottom (5).
            if (lo > max) {
                maxBottom = bottom;
                max = lo;
            }
            if (li < min) {
                minTop = top;
                min = li;
            }
            cursor.next();
            if (stopped) {
                break;
            }
        }
        // The root call only walks its members; a null group records nothing.
        if (group != null) {
            topIndex.set(group, minTop);
            bottomIndex.set(group, maxBottom);
            layerIndex.set(minTop, min);
            layerIndex.set(maxBottom, max);
        }
    }

    /**
     * Returns the layer from attr for a plain node and, for a group, that of its first plain
     * direct child; a group with only group children falls back to its own entry, and a vertex
     * with no entry gives -1.
     */
    private int getLayerIndex(Vertex node,
                              GroupingView gv, VertexAttributes attr) {
        boolean stopped = Flags.stopped;
        Vertex v = node;
        if (gv != null && gv.isGroup(node)) {
            // a group takes the layer of its first non-group child
            VertexList children =
                    gv.children(node);
            Cursor c = children.cursor();
            do {
                if (!c.valid()) {
                    break;
                }
                Vertex child = c.current();
                if (!gv.isGroup(child)) {
                    v = child;
                    if (!stopped) {
                        break;
                    }
                }
                c.next();
            } while (!stopped);

        }
        NodeInfo info = attr.get(v);
        if (info != null) {
            return info.layer();
        }
        return -1;
    }

    /**
     * Creates count - 1 separator vertices, one between each pair of adjacent layers from
     * LayerInfo, chains them in order, and ties each node carrying a LayerNodeInfo between the
     * separators around its layer range; returns null when the graph has no LayerInfo.
     */
    private Vertex[] createLayerNodes(Graph graph, VertexMap topIndex, VertexMap bottomIndex, Constraints lpc) {
        boolean stopped = Flags.stopped;
        LayerInfo info = LayerInfo.of(graph);
        if (info != null) {
            GroupingView gv = new GroupingView(graph);
            // The vertex array is taken before the separators are created, so the separators
            // themselves are never range-constrained.
            Vertex[] vertices = graph.nodes();
            int count = info.layers().size();
            Vertex[] layerNodes = new Vertex[count - 1];
            int i = 0;
            while (i < layerNodes.length) {
                layerNodes[i] = graph.createVertex();

                if (i > 0) {
                    // Consecutive separators are linked with addUnpinned, keeping the chain in the
                    // order the loop creates them.
                    lpc.addUnpinned(layerNodes[i - 1], layerNodes[i]);
                }

                ++i;
                if (stopped) {
                    break;
                }

            }
            DataMap layerMap = graph.getMap(LayerInfo.LAYER_KEY);
            int j = 0;

            while (j < vertices.length) {
                Vertex node = vertices[j];
                LayerNodeInfo info2 = (LayerNodeInfo) layerMap.get(node);
                if (stopped) {
                    return layerNodes;
                }
                if (info2 != null) {
                    // For a group, its top helper is constrained on the upper side and its bottom
                    // helper on the lower side.
                    NodeRange range = NodeRange.of(node, graph);
                    // Example: with 4 layers there are separators 0 to 2; a node ranging over
                    // layers 1 to 2 gets an at-most constraint of distance 1 with separator 0, and
                    // since 2 < 3 an at-least constraint of distance 1 with separator 2.
                    if (range.first() > 0) {
                        lpc.addAtMost(
                                gv.isGroup(node) ? topIndex.get(node) : node,
                                layerNodes[range.first() - 1], 1);
                    }
                    if (range.last() < count - 1) {
                        lpc.addAtLeast(
                                gv.isGroup(node) ? bottomIndex.get(node) : node,
                                layerNodes[range.last()], 1);
                    }
                }
                ++j;
                if (stopped) {
                    break;
                }
            }
            gv.dispose();
            return layerNodes;
        }
        return null;
    }

    /**
     * Turns the LayerConstraint objects stored per node in the tree builder's records into planner
     * constraints, substituting group helpers for groups; a constraint is added only when the
     * current layers already satisfy it.
     */
    private void applyConstraints(Graph graph, VertexMap topIndex,VertexMap bottomIndex, Constraints lpc,VertexAttributes attr, int layers) {
        boolean stopped = Flags.stopped;
        // Without the tree builder map, or without a DataMap stored under the graph in it, no
        // stored constraints exist and nothing is added.
        DataMap map = graph.getMap(PathKeys.TREE_BUILDER);
        if (map == null) {
            return;
        }
        DataMap treeBuilder = (DataMap) map.get(graph);
        if (treeBuilder == null) {
            return;
        }
        // originals maps the key a constraint refers to onto the current vertex: with an ORIGINAL
        // map the key is the original vertex, or the vertex itself when it has no original.
        DataMap orig = graph.getMap(LayoutKeys.ORIGINAL);
        HashMap originals = new HashMap<>();
        fill:
        {
            // When orig exists, break fill leaves the block and skips the identity loop below,
            // which runs only when there is no ORIGINAL map.
            if (orig != null) {
                Cursor c = graph.vertices();
                do {
                    if (!c.valid()) {
                        break fill;
                    }
                    Vertex node = c.current();
                    originals.put(orig.get(node) != null ? orig.get(node) : node, node);
                    c.next();
                } while (!stopped);
            }
            Cursor c = graph.vertices();
            while (c.valid()) {
                Vertex node = c.current();
                originals.put(node, node);
                c.next();
                if (stopped) {
                    break;
                }
            }
        }
        GroupingView gv = new GroupingView(graph);
        Cursor cursor = graph.vertices();
        while (true) {
            boolean valid = cursor.valid();
            nodes:
            while (true) {
                if (valid) {
                    Vertex node = cursor.current();
                    if (stopped) {
                        return;
                    }
                    // Records are keyed by the original vertex, the same key originals uses, so a
                    // constraint's key resolves to a vertex of this graph.
                    Record rec = (Record) treeBuilder.get((orig != null && orig.get(node) != null) ? orig.get(node) : node);
                    if (rec != null) {
                        int li = this.getLayerIndex(node, gv, attr);
                        ObjectCursor oc = rec.objects();
                        do {
                            if (!oc.valid()) {
                                break;
                            }
                            Object obj = oc.current();
                            valid = obj instanceof LayerConstraint;
                            if (stopped) {
                                continue nodes;
                            }
                            constraint:
                            {
                                if (valid) {
                                    LayerConstraint lc = (LayerConstraint) obj;
                                    // other is the current vertex the constraint refers to, found
                                    // through originals.
                                    Vertex other = (Vertex) originals.get(lc.key());
                                    byte type = lc.type();
                                    // Type 0 asks for the same layer and is kept only when both
                                    // vertices already share one; groups are represented by their
                                    // top helpers.
                                    if (type == 0) {
                                        if (li != this.getLayerIndex(other, gv, attr)) {
                                            break constraint;
                                        }
                                        if (gv.isGroup(node) && gv.isGroup(other)) {
                                            Vertex t1 = (Vertex) topIndex.get(node);
                                            Vertex t2 = (Vertex) topIndex.get(other);
                                            if (t1 == null || t2 == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(t2, t1);
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(node)) {
                                            Vertex om = (Vertex) topIndex.get(node);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(other, om);
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(other)) {
                                            Vertex om = (Vertex) topIndex.get(other);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(om, node);
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        lpc.addAtLeast(other, node);
                                        if (!stopped) {
                                            break constraint;
                                        }
                                    }
                                    // Type -1 is kept only when other is on the same or a later
                                    // layer; its length is capped at the current gap, for example
                                    // li 2, lj 5 and lc.length() 1 give length 1.
                                    if (type == -1) {
                                        int lj = this.getLayerIndex(other, gv, attr);
                                        if (lj < li) {
                                            break constraint;
                                        }
                                        // The group pairing uses the node's bottom helper and the
                                        // other's top helper, the ends facing each other.
                                        int length = Math.min(lc.length(), lj - li);
                                        if (gv.isGroup(node) && gv.isGroup(other)) {
                                            Vertex b1 = (Vertex) bottomIndex.get(node);
                                            Vertex t2 = (Vertex) topIndex.get(other);
                                            if (b1 == null || t2 == null) {
                                                break constraint;
                                            }
                                            lpc.addAtMost(t2, b1, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(node)) {
                                            Vertex om = (Vertex) bottomIndex.get(node);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtMost(other, om, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(other)) {
                                            Vertex om = (Vertex) topIndex.get(other);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtMost(om, node, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        lpc.addAtMost(other, node, length, lc.weight());
                                        if (!stopped) {
                                            break constraint;
                                        }
                                    }
                                    // Type 1 is the mirror case: other must be on the same or an
                                    // earlier layer, length is capped at li - lj, and the node's
                                    // top is paired with the other's bottom.
                                    if (type == 1) {
                                        int lj = this.getLayerIndex(other, gv, attr);
                                        if (lj > li) {
                                            break constraint;
                                        }
                                        int length = Math.min(lc.length(), li - lj);
                                        if (gv.isGroup(node) && gv.isGroup(other)) {
                                            Vertex t1 = (Vertex) topIndex.get(node);
                                            Vertex b2 = (Vertex) bottomIndex.get(other);
                                            if (t1 == null || b2 == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(b2, t1, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(node)) {
                                            Vertex om = (Vertex) topIndex.get(node);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(other, om, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        if (gv.isGroup(other)) {
                                            Vertex om = (Vertex) bottomIndex.get(other);
                                            if (om == null) {
                                                break constraint;
                                            }
                                            lpc.addAtLeast(om, node, length, lc.weight());
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        lpc.addAtLeast(other, node, length, lc.weight());
                                        if (!stopped) {
                                            break constraint;
                                        }
                                    }
                                    // Type 2 pins a top-level vertex that is already on layer 0; a
                                    // group is pinned through its top helper.
                                    if (type == 2) {
                                        if (li != 0 || gv.parentOf(node) != null) {
                                            break constraint;
                                        }
                                        if (gv.isGroup(node)) {
                                            lpc.addPinned((Vertex) topIndex.get(node));
                                            if (!stopped) {
                                                break constraint;
                                            }
                                        }
                                        lpc.addPinned(node);
                                        if (!stopped) {
                                            break constraint;
                                        }
                                    }
                                    // Type -2 applies only to a top-level vertex already on the
                                    // last layer, layers - 1, which is passed to addUnpinned,
                                    // through its top helper for a group.
                                    if (type == -2 && li == layers - 1 && gv.parentOf(node) == null) {
                                        if (gv.isGroup(node)) {
                                            lpc.addUnpinned((Vertex) topIndex.get(node));
                                            if (stopped) {
                                                lpc.addUnpinned(node);
                                            }
                                        } else {
                                            lpc.addUnpinned(node);
                                        }
                                    }
                                }
                            }
                            oc.next();
                        } while (!stopped);
                    }
                    // After the cursor advances, the outer loop reads valid again before the next
                    // vertex is handled.
                    cursor.next();
                    if (!stopped) {
                        break;
                    }
                }
                gv.dispose();
                return;
            }
        }
    }

    /**
     * Adds one constraint per edge between two plain vertices with attributes, keeping the current
     * direction between their layers; edges between endpoints in layer-kept groups get none.
     */
    protected void weighEdges(Graph graph,
                              Constraints lpc, VertexAttributes attr) {
        boolean stopped = Flags.stopped;
        GroupingView gv = new GroupingView(graph);
        EdgeCursor ec = graph.edges();
        while (ec.valid()) {
            Edge ie = ec.current();
            Vertex source = ie.source();
            Vertex target = ie.target();
            NodeInfo sinfo = attr.get(source);
            NodeInfo tinfo = attr.get(target);
            if (stopped) {
                return;
            }
            edge:
            {
                if (sinfo != null && tinfo != null && !gv.isGroup(source) && !gv.isGroup(target)) {
                    int sIndex = sinfo.layer();
                    int tIndex = tinfo.layer();
                    Vertex sGroup = gv.parentOf(source);
                    Vertex tGroup = gv.parentOf(target);
                    Object s = this.nodeMap.get(source);
                    Object t = this.nodeMap.get(target);
                    // Inside one unkept parent, a downward edge gets distance at least 1 with
                    // weight 100 * graph.spacing(): s on layer 2 and t on 5 give an at-least
                    // constraint of distance 1 from s to t.
                    if (sGroup == tGroup && !isLayerKept(sGroup, graph, gv)) {
                        if (sIndex < tIndex) {
                            lpc.addAtLeast(s, t, 1, 100 * graph.spacing());
                            if (!stopped) {
                                break edge;
                            }
                        }
                        // An upward edge is flipped so the constraint runs from the higher vertex,
                        // and an edge inside one layer gets the two-argument form.
                        if (tIndex < sIndex) {
                            lpc.addAtLeast(t, s, 1);
                            if (!stopped) {
                                break edge;
                            }
                        }
                        lpc.addAtLeast(s, t);
                        if (!stopped) {
                            break edge;
                        }
                    }
                    // Across different parents the same three cases apply without the extra
                    // weight, and only when at least one of the parents is not layer-kept.
                    if (sGroup != tGroup && (!isLayerKept(sGroup, graph, gv) || !isLayerKept(tGroup, graph, gv))) {
                        if (sIndex < tIndex) {
                            lpc.addAtLeast(s, t, 1);
                            if (!stopped) {
                                break edge;
                            }
                        }
                        if (tIndex < sIndex) {
                            lpc.addAtLeast(t, s, 1);
                            if (stopped) {
                                lpc.addAtLeast(s, t);
                            }
                        } else {
                            lpc.addAtLeast(s, t);
                        }
                    }
                }
            }
            ec.next();
            if (stopped) {
                break;
            }
        }
        gv.dispose();
    }

    /**
     * A vertex keeps its layers when it or any ancestor is flagged; the walk ends at a null
     * parent, where the flag on ctx, the graph, decides, so a flagged graph marks every group as
     * kept.
     */
    private boolean isLayerKept(Vertex node, Element ctx, GroupingView gv) {
        if (this.keepLayers == null) {
            return false;
        }
        if (node == null) {
            return this.keepLayers.getBool(ctx);
        }
        return this.keepLayers.getBool(node) || isLayerKept(gv.parentOf(node), ctx, gv);
    }

    /**
     * Package-level construction delegates to the private constructor; both fields stay unset
     * until applyLayout runs.
     */
    LayerCompactor(Accessor access) {
        this();
    }

    private static final long key = LongKey.of(-8531885326577499827L, 7690914401942174340L, null).get(240443437809072L);
}
