package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;

/**
 * @see IContextTreeNodeFactory
 *      <p>
 *      Creates Context node for UI Events And their payload for associated
 *      Scope(start/exit) of an Execution container like action instance
 *      container, sub flow, action flow etc..,
 *      <p>
 *      Filter: NA
 */
public class UIEventsContextNode implements IContextTreeNodeFactory {

	protected IArtifactLocator locator;
	protected ActionInstanceContainer actionInstanceContainer;
	protected String providerName;

	private Boolean actionFlowEventsFilter;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {

		ContextNode uiEventsWithPayloadContextNode = null;
		// Fields are overwritten on each call, and the subclass reads them through
		// createUIEventsContextNode.
		this.locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);

		this.actionFlowEventsFilter = SilentCaster.as(config.getFilter("actionFlowEventsRemovalFilter"),
				Boolean.class);

		// The action flow is used only when the removal filter is absent or true.
		this.actionInstanceContainer = null;
		if (this.canShowActionFlowEvents()) {
			this.actionInstanceContainer = SilentCaster.as(config.getContext("actionFlow"),
					ActionInstanceContainer.class);
		}

		// Falls back to the UI template when no action flow was taken or none was given. A
		// container set by an earlier call is cleared first, so it never takes the place of
		// either lookup.
		if (this.actionInstanceContainer == null) {
			this.actionInstanceContainer = SilentCaster.as(config.getContext("uitemplate"),
					ActionInstanceContainer.class);
		}

		if (this.hasRequiredConfiguration()) {
			uiEventsWithPayloadContextNode = this.createUIEventsContextNode();
		}

		return uiEventsWithPayloadContextNode;
	}

	/**
	 * Hook for subclasses. This version builds the tree with event payloads.
	 */
	protected ContextNode createUIEventsContextNode() {

		return UICompContextProviderUtils.getUIEventContextTreeWithPayload(this.locator, this.actionInstanceContainer);
	}

	/**
	 * Check if action flow events can be displayed based on filter
	 */
	private boolean canShowActionFlowEvents() {

		// The inner null test can never be true. In effect this returns false only for a non-null
		// Boolean.FALSE.
		if ((this.actionFlowEventsFilter != null) && ((this.actionFlowEventsFilter == null)
				|| (!this.actionFlowEventsFilter.booleanValue()))) {
			return false;
		}
		return true;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override
	public String getContextNodeName() {
		if (this.hasRequiredConfiguration()) {
			// The name is built as "<invoker scope>_uievent", where the scope comes from the
			// current container.
			return new StringBuilder()
					.append(UICompContextProviderUtils.fetchInvokerScope(this.actionInstanceContainer)).append("_")
					.append("uievent").toString();
		}

		return IContextTreeNodeFactory.NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {

		// Only the locator is checked, so the container used for the name and the tree may be
		// null.
		if (this.locator != null) {
			return true;
		}

		return false;
	}
}
