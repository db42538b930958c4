package com.emc.xcp.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders the nodes of a directed graph so that every node comes after the nodes its edges lead
 * to, by depth-first search.
 */
public final class TopologicalSort {

    private TopologicalSort() {
    }

    /**
     * Each node follows everything it reaches. For edges a->b and b->c the result is [c, b, a].
     */
    public static <T> List<T> sort(DirectedGraph<T> g) throws DirectedGraphCycleException {
        List<T> result = new ArrayList<T>();
        Set<T> visited = new HashSet<T>();
        for (T node : g) {
            // Each root gets a fresh path. visited is shared, so a node is explored only once
            // across all roots.
            explore(node, g, result, visited, new LinkedHashSet<T>());
        }
        return result;
    }

    private static <T> void explore(T node, DirectedGraph<T> g, List<T> result, Set<T> visited, Set<T> path)
            throws DirectedGraphCycleException {
        // This must come before the visited check. Nodes on the path are already visited and would
        // return silently, hiding the cycle.
        if (path.contains(node)) {
            throw new DirectedGraphCycleException(path);
        }
        if (!visited.add(node)) {
            return;
        }
        path.add(node);
        for (T next : g.edgesFrom(node)) {
            explore(next, g, result, visited, path);
        }
        // Leaving the path here lets another branch reach this node later without it counting as a
        // cycle.
        path.remove(node);
        result.add(node);
    }
}
