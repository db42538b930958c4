/*
 * Static entry points that run an ExpressionTreeWalker with one of three handler classes.
 * SpELWriter produces a runtime expression string, NodeSelector collects the context paths an
 * expression references, and StorageStructureCreator builds a nested map from node paths. Each
 * overload taking ContextNode objects wraps them in a ContextTreeConverter and delegates to the
 * overload taking converters. The walker resolves identifiers against the converter it is given,
 * so an unknown identifier surfaces as a RuntimeException.
 */
package com.emc.xcp.runtime.expression;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.expression.impl.ExpressionTreeWalker;
import com.emc.xcp.runtime.expression.impl.NodeSelector;
import com.emc.xcp.runtime.expression.impl.SpELWriter;
import com.emc.xcp.runtime.expression.impl.StorageStructureCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionConvertor {


    /**
     * The converter is built first, so a null or empty node list throws IllegalArgumentException
     * even when the expression is empty.
     */
    public static String convertToSpELRuntimeExpression(String designExpression, List<ContextNode> contextNodesForWalkingExpression) {
        ContextTreeConverter walker = new ContextTreeConverter(contextNodesForWalkingExpression);
        return convertToSpELRuntimeExpression(designExpression, walker);
    }

    /**
     * Uses two converters. The first resolves identifiers while walking; the second decides which
     * collected paths are returned. Paths valid during the walk but missing under
     * contextNodeForSelection are therefore dropped.
     */
    public static Set<String> getAllNodesInExpressionForContext(List<String> designExpressions, List<ContextNode> contextNodesForWalkingExpression, ContextNode contextNodeForSelection) {
        ContextTreeConverter expressionTreewalker = new ContextTreeConverter(contextNodesForWalkingExpression);
        ContextTreeConverter nodeSelectionTreeWalker = new ContextTreeConverter(contextNodeForSelection);

        return getAllNodesInExpressionForContext(designExpressions, expressionTreewalker, nodeSelectionTreeWalker);
    }

    public static Map<String, Object> getStorageStructureForNodes(List<String> nodes, ContextNode contextNode) {
        ContextTreeConverter walker = new ContextTreeConverter(contextNode);
        return getStorageStructureForNodes(nodes, walker);
    }

    /**
     * A null or empty expression, as judged by StringUtils.isEmpty, is returned unchanged rather
     * than parsed.
     */
    public static String convertToSpELRuntimeExpression(String designExpression, ContextTreeConverter CTWForWalkingExpression) {
        if (!StringUtils.isEmpty(designExpression)) {

            ExpressionTreeWalker<SpELWriter> expressionTreeWalker = new ExpressionTreeWalker<SpELWriter>(SpELWriter.class, CTWForWalkingExpression);
            SpELWriter writer = expressionTreeWalker.walkExpression(designExpression);
            return writer.getExpressionString();
        }
        return designExpression;
    }

    public static Set<String> getAllNodesInExpressionForContext(List<String> designExpressions, ContextTreeConverter treeWalkerForWalkingExpression, ContextTreeConverter treeWalkerForNodeSelection) {
        // One walker serves every expression; each walk creates fresh handlers, and results meet
        // only in the shared set.
        ExpressionTreeWalker<NodeSelector> expressionTreeWalker = new ExpressionTreeWalker<NodeSelector>(NodeSelector.class, treeWalkerForWalkingExpression);

        Set<String> nodes = new HashSet<>();
        for (String designExpression : designExpressions) {
            if (!StringUtils.isEmpty(designExpression)) {
                NodeSelector nodeSelector = expressionTreeWalker.walkExpression(designExpression);
                nodes.addAll(nodeSelector.getExpressionPaths());
            }
        }

        // Invalid paths are collected first and removed after the loop, because removing from a
        // HashSet during for-each iteration throws ConcurrentModificationException.
        List<String> nodesToRemove = new ArrayList<>();
        for (String node : nodes) {
            if (!treeWalkerForNodeSelection.isValidPath(node)) {
                nodesToRemove.add(node);
            }
        }

        for (String node : nodesToRemove) {
            nodes.remove(node);
        }

        return nodes;
    }

    /**
     * Each node path is parsed as an expression of its own, and each walk's storage structure is
     * cast to a map. The maps are folded left to right into one with mergeMap.
     */
    public static Map<String, Object> getStorageStructureForNodes(List<String> nodes, ContextTreeConverter treeWalkerForNodeSelection) {
        ExpressionTreeWalker<StorageStructureCreator> expressionTreeWalker = new ExpressionTreeWalker<StorageStructureCreator>(StorageStructureCreator.class, treeWalkerForNodeSelection);

        StorageStructureCreator structureCreator;
        Map<String, Object> storageStructureMap = new HashMap<>();

        for (String node : nodes) {

            structureCreator = expressionTreeWalker.walkExpression(node);
            Map<String, Object> tempMap = (Map<String, Object>) structureCreator.getStorageStructure();
            storageStructureMap = mergeMap(storageStructureMap, tempMap);
        }
        return storageStructureMap;
    }

    /**
     * Merges newMap into oldMap in place and returns oldMap. A key missing from oldMap is copied
     * by reference. A key present in both recurses when the new value is non-null, which requires
     * both values to be maps, or lists whose first element is a map; a null new value leaves the
     * old value. For example, {a:{b}} merged with {a:{c}} gives {a:{b,c}}.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Map<String, Object> mergeMap(Map<String, Object> oldMap, Map<String, Object> newMap) {

        for (String key : newMap.keySet()) {
            if (oldMap.keySet().contains(key)) {
                if (newMap.get(key) != null) {

                    // If the value is a list, only its first child is merged.
                    Object nextOldMap = oldMap.get(key);
                    Object nextNewMap = newMap.get(key);
                    // Only the old value is checked for being a list, so the new value must be a
                    // list too or the cast fails.
                    if (nextOldMap instanceof List) {
                        nextOldMap = ((List) nextOldMap).get(0);
                        nextNewMap = ((List) nextNewMap).get(0);
                    }
                    mergeMap((Map<String, Object>) nextOldMap, (Map<String, Object>) nextNewMap);

                }
            } else {
                oldMap.put(key, newMap.get(key));
            }
        }

        return oldMap;
    }

}
