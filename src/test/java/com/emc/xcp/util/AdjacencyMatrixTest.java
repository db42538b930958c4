package com.emc.xcp.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The root ancestors of a node are the nodes that depend on it, directly or not, and on which nothing depends. */
public class AdjacencyMatrixTest {

    @Test
    public void aNodeReachedAgainAfterItsParentWasFoundIsNoRoot() throws Exception {
        // "a" and "b" depend on "base", "a" also on "b", and "app" on "a".
        DirectedGraph<String> graph = new DirectedGraph<String>();
        for (String node : Arrays.asList("base", "a", "b", "app")) {
            graph.addNode(node);
        }
        graph.addEdge("a", "base");
        graph.addEdge("b", "base");
        graph.addEdge("a", "b");
        graph.addEdge("app", "a");

        // "a" is reached from "base" both directly and through "b"; because "app" depends on it,
        // neither visit may make it a root.
        assertEquals(Arrays.asList("app"), new AdjacencyMatrix<String>(graph).rootAncestors("base"));
    }
}
