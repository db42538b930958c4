package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;

/**
 * @see UIEventsContextNode
 *      <p>
 *      Creates Context node for UI Events Without their payload for associated
 *      Scope(start/exit) of an Execution container like action instance
 *      container, sub flow, action flow etc..,
 *      <p>
 */
public class UIEventsWithoutPayloadContextNode extends UIEventsContextNode {

	/**
	 * Appended to the name so this node's name differs from the one built with payloads.
	 */
	private static final String NO_PAYLOAD = "NO_PAYLOAD";

	@Override
	protected ContextNode createUIEventsContextNode() {
		// Same inputs as the parent, but the tree is built without event payloads.
		return UICompContextProviderUtils.getUIEventContextTree(this.locator, this.actionInstanceContainer);
	}

	@Override
	public String getContextNodeName() {
		if (this.hasRequiredConfiguration()) {
			// For example, a scope of "S" gives the name "S_ueventNO_PAYLOAD", with no separator
			// before the suffix.
			return new StringBuilder()
					.append(UICompContextProviderUtils.fetchInvokerScope(this.actionInstanceContainer)).append("_")
					.append("uievent").append(NO_PAYLOAD).toString();
		}

		return IContextTreeNodeFactory.NO_NAME;
	}
}
