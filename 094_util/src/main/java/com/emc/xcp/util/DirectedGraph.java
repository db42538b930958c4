package com.emc.xcp.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A directed graph: nodes and, per node, the set of nodes its outgoing edges lead to.
 *
 * @param <T> node type
 */
public final class DirectedGraph<T> implements Iterable<T> {

    /**
     * Every node is a key, even one with no outgoing edges. Edge targets are always keys too,
     * because addEdge checks both ends.
     */
    private final Map<T, Set<T>> graph = new HashMap<T, Set<T>>();

    /** Adds the node; false when it was already there. */
    public boolean addNode(T node) {
        if (graph.containsKey(node)) {
            return false;
        }
        graph.put(node, new HashSet<T>());
        return true;
    }

    /** Adds the edge from start to dest; both nodes must be in the graph. */
    public void addEdge(T start, T dest) {
        if (!graph.containsKey(start) || !graph.containsKey(dest)) {
            throw new IllegalArgumentException("Both nodes must be in the graph.");
        }
        // The set makes a repeated edge a no-op. A self-loop, where start equals dest, is
        // accepted.
        graph.get(start).add(dest);
    }

    /** The nodes the node's outgoing edges lead to. */
    public Set<T> edgesFrom(T node) {
        Set<T> edges = graph.get(node);
        if (edges == null) {
            throw new IllegalArgumentException("Node does not exist.");
        }
        // A read-only view. It reflects later addEdge calls but rejects changes made through it.
        return Collections.unmodifiableSet(edges);
    }

    public boolean isEmpty() {
        return graph.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        // Iteration follows HashMap order, not insertion order, so the sort result can vary
        // between equal graphs.
        return graph.keySet().iterator();
    }
}
