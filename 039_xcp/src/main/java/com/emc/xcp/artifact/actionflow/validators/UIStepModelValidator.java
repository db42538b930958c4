/*
 * Adapts the UI template model validator to the UI steps of an action flow. It swaps in a
 * UI-step-specific editor info for expression properties. It also builds the expression context
 * tree with the action-flow configuration.
 */
package com.emc.xcp.artifact.actionflow.validators;

import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.uitemplate.validators.ExprPropertyEditorInfo;
import com.emc.xcp.artifact.uitemplate.validators.UITemplateModelValidator;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

/**
 * The model validator for UI steps of an action flow.
 */
public class UIStepModelValidator extends UITemplateModelValidator {

	@Override
	protected ExprPropertyEditorInfo createExprPropertyEditorInfo(
			UITemplate uiTemplate, Widget widget, PropertyInfoType propType,
			IArtifactLocator locator, boolean addPageContext) {
		// Forwards every argument unchanged. The third constructor argument has no counterpart in
		// this signature and is always null.
		return new UIStepExprPropertyEditorInfo(uiTemplate, widget, null, propType, locator, addPageContext);
	}

        @Override
	public List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer, IArtifactLocator locator,
			ActionInstance aInstance) {
		// The config selects the action-flow tree, adds the containing UI template and the action
		// instance as contexts, includes application parameters and attaches the locator. The
		// builder then returns the resulting nodes as a list.
		return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
				.setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT)
				.setUITemplateCtx(aiContainer)
				.setActionFlowCtx(aInstance)
				.includeAppParameter()
				.setArtifactLocatorCtx(locator));
	}

}
