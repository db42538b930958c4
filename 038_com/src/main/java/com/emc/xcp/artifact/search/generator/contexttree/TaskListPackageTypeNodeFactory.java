/*
 * Finds the root for task list package searches. It walks up while the parent carries a data
 * reference and returns the last node whose parent has none; a selection without any parent
 * throws.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;

public class TaskListPackageTypeNodeFactory extends TypeNodeFactory {

	@Override
	public ContextSelection getRoot(ContextSelection contextElement) {
		ContextSelection parentNode = contextElement.getParentRef();
		if (parentNode == null) {
			throw new RuntimeException("Unexpected context tree: no package node for selection:"
					+ ContextSelectionUtils.getContextSelectionAsString(contextElement));
		}

		if (parentNode.getDataRef() != null) {
			return getRoot(parentNode);
		} else {
			return contextElement;
		}
	}
}
