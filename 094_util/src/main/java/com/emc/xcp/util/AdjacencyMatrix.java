package com.emc.xcp.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Given a DirectedGraph, generates an AdjacencyMatrix Useful for dependency management
 * when the dependency is describe in a directed graph
 *
 * @param <T> node type
 */
public final class AdjacencyMatrix<T> {


    //graph is represented as a Map where each key is a node, value is the set of nodes its outgoing edges lead to
    private Map<T, Set<T>> matrix = new HashMap<T, Set<T>>();

    /**
     * An empty graph leaves the matrix empty, so every query afterwards starts from a node with no
     * entries.
     */
    public AdjacencyMatrix(DirectedGraph<T> g) throws DirectedGraphCycleException {
        if (g.isEmpty()) {
            return;
        }
        // Sorting first throws DirectedGraphCycleException on a cycle, so a matrix is only ever
        // built from an acyclic graph; keys are put in sorted order but the HashMap does not keep
        // that order.
        List<T> sorted = TopologicalSort.sort(g);
        for (T nextNode : sorted) {

            // The set from edgesFrom is stored as returned, so later changes to that set show up
            // here.
            matrix.put(nextNode, g.edgesFrom(nextNode));

        }
    }


    /**
     * returns all nodes  which depends upon the given node
     *
     * @param c
     * @return
     */
    public List<T> ancestors(T c) {

        // Breadth-first search backwards along edges: a node is an ancestor when one of its
        // outgoing edges leads to a node already reached.
        List<T> ancestors = new ArrayList<T>();
        Queue<T> queue = new LinkedList<T>();
        Set<T> visited = new HashSet<T>();
        queue.add(c);
        while (!queue.isEmpty()) {
            @SuppressWarnings("unchecked")
            T target = queue.poll();
            if (!visited.contains(target)) {
                visited.add(target);
                // Every query scans all edges of all nodes for each visited node, so the cost
                // grows with nodes times edges.
                for (T nextKey : matrix.keySet()) {
                    for (T next : matrix.get(nextKey)) {
                        if (next.equals(target)) {
                            queue.add(nextKey);
                            if (!ancestors.contains(nextKey)) {
                                // Inserting at the front puts later-found, more distant ancestors
                                // ahead of nearer ones; the given node itself is never added
                                // unless some path leads back to it.
                                ancestors.add(0, nextKey);
                            }

                        }
                    }
                }
            }
        }
        return ancestors;
    }

    /**
     * returns the topmost nodes which depend upon the given node, directly or indirectly.
     * No other node depends on the returned nodes.
     * That's why we call them the root ancestors
     * If nothing depends on the given node, the node itself is returned.
     *
     * @param c
     * @return
     */
    public List<T> rootAncestors(T c) {

        // Starts with the given node so that it is the result when nothing points to it.
        List<T> rootAncestors = new ArrayList<T>();
        Queue<T> queue = new LinkedList<T>();
        Set<T> visited = new HashSet<T>();
        queue.add(c);
        //add c too
        rootAncestors.add(c);
        while (!queue.isEmpty()) {
            @SuppressWarnings("unchecked")
            T target = queue.poll();
            if (!visited.contains(target)) {
                visited.add(target);
                for (T nextNode : matrix.keySet()) {
                    Set<T> nextNodeDependencies = matrix.get(nextNode);
                    for (T nextNodesNextDependency : nextNodeDependencies) {
                        if (nextNodesNextDependency.equals(target)) {
                            queue.add(nextNode);
                            if (!rootAncestors.contains(nextNode) && !visited.contains(nextNode)) {
                                // Each new ancestor goes to the front, the same ordering as
                                // ancestors().
                                rootAncestors.add(0, nextNode);
                            }
                            //now remove the node from list , if there
                            if (rootAncestors.contains(target)) {
                                // Any node that something else points to is removed, so only nodes
                                // with no incoming edge among those reached stay.
                                rootAncestors.remove(target);
                            }


                        }
                    }
                }
            }
        }
        return rootAncestors;
    }


    /**
     * returns all dependencies of a node recursively
     *
     * @param node
     * @return
     */
    public List<T> dependencies(T node) {


        List<T> dependencies = new ArrayList<T>();
        Queue<T> queue = new LinkedList<T>();
        Set<T> visited = new HashSet<T>();
        queue.add(node);
        while (!queue.isEmpty()) {

            @SuppressWarnings("unchecked")
            T currentNode = queue.poll();

            if (!visited.contains(currentNode)) {
                visited.add(currentNode);
                //try to get dependencies of this node too
                for (T next : matrix.get(currentNode)) {
                    queue.add(next);
                    if (!dependencies.contains(next)) {
                        // Results come in breadth-first order, nearest dependencies first, each
                        // listed once.
                        dependencies.add(next);
                    }
                }

            }
        }
        return dependencies;
    }


}
