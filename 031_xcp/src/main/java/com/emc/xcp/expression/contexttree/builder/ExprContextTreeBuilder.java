package com.emc.xcp.expression.contexttree.builder;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.logger.ILogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Builds the root nodes of an expression context tree: for each provider the configuration names,
 * a new node factory contributed under that name creates its node from the configuration.
 * Providers that are not contributed, or whose configuration is incomplete, add no node.
 */
public final class ExprContextTreeBuilder {

	/** Contributions: {@code <factory name="..." class="..."/>}. */
	public static final String EXTENSION_POINT_ID = "com.emc.xcp.expression.contextTreeNodeFactories";

	private ExprContextTreeBuilder() {
	}

	public static List<ContextNode> getContextNodesAsList(ExprContextTreeConfig config) {
		// Nodes keep the order of the provider names. A provider with no factory or no node is
		// skipped and leaves no gap.
		List<ContextNode> nodes = new ArrayList<ContextNode>();
		for (String providerName : config.getProviderNames()) {
			IContextTreeNodeFactory factory = createFactory(providerName);
			if (factory != null) {
				// Must come before the node is created, because the factory uses this name as the
				// key of its filter.
				factory.setProviderName(providerName);
				ContextNode node = factory.createContextTreeNode(config);
				if (node != null) {
					nodes.add(node);
				}
			}
		}
		return nodes;
	}

	public static CompositeNode[] getCompositeNodes(ExprContextTreeConfig config) {
		List<CompositeNode> nodes = new ArrayList<CompositeNode>();
		// Every node is built first and the non-composite ones are dropped, so every provider
		// still runs.
		for (ContextNode node : getContextNodesAsList(config)) {
			if (node instanceof CompositeNode) {
				nodes.add((CompositeNode) node);
			}
		}
		return nodes.toArray(new CompositeNode[nodes.size()]);
	}

	private static IContextTreeNodeFactory createFactory(String providerName) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without a running platform there is no registry, so no provider gets a node.
		if (registry == null) {
			return null;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			// The first contribution with this name that can be created wins. One that fails is
			// logged, and the search goes on to the next.
			if (providerName.equals(element.getAttribute("name"))) {
				try {
					// A new instance is made on each call, so no factory is shared between two
					// trees.
					return (IContextTreeNodeFactory) element.createExecutableExtension("class");
				} catch (CoreException e) {
					ILogger.INSTANCE.error("Cannot create the context tree node factory " + providerName, e);
				}
			}
		}
		return null;
	}
}
