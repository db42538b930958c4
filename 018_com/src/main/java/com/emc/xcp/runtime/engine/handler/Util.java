/*
 * Builds maps from context node to the set of data node names that expressions or actions need.
 * These maps feed DataProviderUtils.createDataProviders. There are three sources: event
 * configurations with their conditions and actions, the default-value expressions of attributes,
 * and action lists. Event and action merging matches nodes by getName, while the attribute variant
 * and the merge across event configs match by map key equality.
 */
package com.emc.xcp.runtime.engine.handler;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Util {

	/**
	 * For each event config, starts from the map its condition returns and merges every action's
	 * nodes into it by name. It then merges that map into the overall result by key.
	 */
	public static Map<ContextNode, Set<String>> getContextNodeToDataNodesMapFromEventConfig(
			List<EventConfigRuntime> eventConfigRuntimeList) {
		Map<ContextNode, Set<String>> dataNodesMap = new HashMap<ContextNode, Set<String>>();
		List<Action> eventActions;
		for (EventConfigRuntime eventConfigRuntime : eventConfigRuntimeList) {
			Map<ContextNode, Set<String>> eventDataNodeMap = eventConfigRuntime
					.getCondition().getDataNodesMap();
			Map<String, ContextNode> nameToContextNode = createNameToContextNodeMap(eventDataNodeMap
					.keySet());

			eventActions = eventConfigRuntime.getEventActions();

			for (Action action : eventActions) {
				Map<ContextNode, List<String>> actionDataNodeMap = action
						.getDataNodesMap();

				// For example, condition node case has {a}. An action node named case that is a
				// different instance, with [b], turns that set into {a, b}. An action node doc
				// with [c] is added with a new set {c}.
				for (Map.Entry<ContextNode, List<String>> actionDataNodeEntry : actionDataNodeMap
						.entrySet()) {
					// Action nodes are matched to condition nodes and earlier action nodes by name,
					// not by equality, so the first node instance seen is the key that is kept.
					if (nameToContextNode.containsKey(actionDataNodeEntry
							.getKey().getName())) {
						eventDataNodeMap.get(
								nameToContextNode.get(actionDataNodeEntry
										.getKey().getName())).addAll(
								actionDataNodeEntry.getValue());
					} else {
						eventDataNodeMap.put(
								actionDataNodeEntry.getKey(),
								new HashSet<String>(actionDataNodeEntry
										.getValue()));
						nameToContextNode.put(actionDataNodeEntry.getKey()
								.getName(), actionDataNodeEntry.getKey());
					}
				}
			}

			for (Map.Entry<ContextNode, Set<String>> currentEventConfigMapEntry : eventDataNodeMap
					.entrySet()) {
				// Across configs, matching uses ContextNode key equality, so two differently keyed
				// nodes with the same name stay separate entries here.
				if (dataNodesMap.containsKey(currentEventConfigMapEntry.getKey())) {
					dataNodesMap.get(currentEventConfigMapEntry.getKey()).addAll(
							currentEventConfigMapEntry.getValue());
				} else {
					// The set itself is stored, not copied, so a later config's addAll on this key
					// also grows the set held in the condition's map.
					dataNodesMap.put(currentEventConfigMapEntry.getKey(),
							currentEventConfigMapEntry.getValue());
				}
			}

		}
		return dataNodesMap;
	}

	private static Map<String, ContextNode> createNameToContextNodeMap(
			Set<ContextNode> contextNodes) {
		// If two nodes share a name, the one iterated last is the one kept for that name.
		Map<String, ContextNode> nameToContextNodeMap = new HashMap<String, ContextNode>(
				contextNodes.size());

		for (ContextNode contextNode : contextNodes)
			nameToContextNodeMap.put(contextNode.getName(), contextNode);

		return nameToContextNodeMap;
	}

	/**
	 * Merges the data node maps of each attribute's default-value expression by key equality.
	 */
	public static Map<ContextNode, Set<String>> getContextNodeToDataNodesMapFromAttributes(
			List<AttributeRuntime> attrs) {
		Map<ContextNode, Set<String>> dataNodesMap = new HashMap<ContextNode, Set<String>>();

		for (AttributeRuntime attr : attrs) {
			Map<ContextNode, Set<String>> nodesMap = attr.getDefaultValue()
					.getDataNodesMap();

			// Attributes whose expression has a null or empty map add nothing.
			if (nodesMap != null && !nodesMap.isEmpty()) {
				for (ContextNode contextNode : nodesMap.keySet()) {
					if (dataNodesMap.containsKey(contextNode)) {
						// Merge this set with the existing matching context node
						Set<String> nodes = nodesMap.get(contextNode);

						// Merge sets only if it's not null or empty
						if (nodes != null && !nodes.isEmpty())
							dataNodesMap.get(contextNode).addAll(nodes);
					} else // No matching node, just add
						dataNodesMap.put(contextNode, nodesMap.get(contextNode));
				}
			}
		}

		return dataNodesMap;
	}

	/**
	 * Public entry point that merges the actions into a fresh map.
	 */
	public static Map<ContextNode, Set<String>> getContextNodeToDataNodesMapFromActions(
			List<Action> actions) {
		Map<ContextNode, Set<String>> dataNodesMap = new HashMap<ContextNode, Set<String>>();

		getContextNodeToDataNodesMapFromActions(dataNodesMap, actions);

		return dataNodesMap;
	}

	private static void getContextNodeToDataNodesMapFromActions(
			Map<ContextNode, Set<String>> dataNodesMap, List<Action> actions) {
		for (Action action : actions) {
			Map<ContextNode, List<String>> actionNodesMap = action
					.getDataNodesMap();

			if (actionNodesMap != null && !actionNodesMap.isEmpty()) {
				for (ContextNode contextNode : actionNodesMap.keySet()) {
					List<String> nodes = actionNodesMap.get(contextNode);

					// Null or empty lists are skipped before the lookup, so no empty entry is
					// created for them.
					if (nodes != null && !nodes.isEmpty()) {
						ContextNode matchingRootContextNode = getMatchingRootContextNode(
								dataNodesMap, contextNode);

						// No existing key has this node's name, so this node becomes the root that
						// later same-named nodes merge into.
						if (matchingRootContextNode == null) {
							matchingRootContextNode = contextNode;
							dataNodesMap.put(contextNode, new HashSet<String>());
						}

						dataNodesMap.get(matchingRootContextNode).addAll(nodes);
					}
				}
			}
		}
	}

	private static ContextNode getMatchingRootContextNode(
			Map<ContextNode, Set<String>> dataNodesMap,
			ContextNode contextNode) {
		// Does a linear scan by name. For example, nodes case#1 and then case#2 both add to the
		// case#1 entry.
		for (ContextNode dataNodeContextNode : dataNodesMap.keySet()) {
			if (dataNodeContextNode.getName().equals(contextNode.getName())) {
				return dataNodeContextNode;
			}
		}
		return null;
	}
}
