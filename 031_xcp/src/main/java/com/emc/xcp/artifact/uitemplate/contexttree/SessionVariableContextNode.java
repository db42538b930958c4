/*
 * Builds the context-tree node that lists session variables, leaving out one variable given in the
 * config. createContextTreeNode needs only an artifact locator. It stores the built node in a
 * field, and getContextNodeName returns that node's own name, or NO_NAME until a node exists.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.sessionvariable.SessionVariable;

/**
 * @see IContextTreeNodeFactory
 *      <p>
 *      Creates Context node for Session Variables
 *      <p>
 *      Filter: Excluded SessionVariable - Variables obtained here will be
 *      excluded from the tree
 */
public class SessionVariableContextNode implements IContextTreeNodeFactory {

	private String providerName;
	private ContextNode sessionVariableContextNode;
	private IArtifactLocator locator;
	private String SESSION_PARAMETERS = "SESSION_PARAMETERS";

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {

		locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);

		// The filter is looked up under the fixed SESSION_PARAMETERS key, not under the provider
		// name.
		ContextNodeFilter filter = SilentCaster.as(config.getFilter(this.SESSION_PARAMETERS), ContextNodeFilter.class);

		SessionVariable excludedSessionVariable = SilentCaster.as(config.getContext("sessionVariable"),
				SessionVariable.class);

		// When the locator is missing, the field keeps its value, so the node from an earlier call
		// is returned again.
		if (this.hasRequiredConfiguration()) {
			this.sessionVariableContextNode = UICompContextProviderUtils.getSessionvariableContextTree(this.locator,
					excludedSessionVariable, filter);
		}

		return this.sessionVariableContextNode;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override
	public String getContextNodeName() {
		// A locator alone is not enough here, because the name is taken from the built node
		// itself.
		if (this.hasRequiredConfiguration() && (this.sessionVariableContextNode != null)) {
			return this.sessionVariableContextNode.getName();
		}
		return IContextTreeNodeFactory.NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		if (this.locator != null) {
			return true;
		}

		return false;
	}
}
