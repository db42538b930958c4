/*
 * Builds the expression context-tree node for a primary data model, using an artifact locator from
 * the tree config. createContextTreeNode reads the locator, a filter keyed by the provider name,
 * and the model, which comes from the config or else from a template that is not a UI step. It
 * stores these in fields, builds the tree and tags the child leaf nodes with the model output
 * property info. getContextNodeName and hasRequiredConfiguration read the same fields, so they
 * give NO_NAME until createContextTreeNode has run with both locator and model present.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.List;

/**
 * @see IContextTreeNodeFactory
 *      <p>
 *      Creates Context node for Primary DataModel
 */
public class PrimaryContextNode implements IContextTreeNodeFactory {

	/**
	 * Templates in this category never supply their own primary model; see getPrimaryDataModel.
	 */
	private static final String UISTEP_CATEGORY_ID = "com.emc.xcp.artifact.uistep";
	private static final String COMPONENT_ID = "xcp_expression_lib";
	private static final String MODEL_PROPERTYINFONAME = "modelProperty";

	/**
	 * Property info for the library's model output, applied to the leaf nodes of each built tree.
	 */
	public static final ExpressionPropertyInfoType MODAL_PROPERTYINFO = ExpressionTreeContextUtils
			.getOutputPropertyInfo(COMPONENT_ID, MODEL_PROPERTYINFONAME);

	/**
	 * Key for the filter lookup in createContextTreeNode, so setProviderName must be called before
	 * it.
	 */
	private String providerName;
	private DataModel primaryDataModel;
	private IArtifactLocator locator;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
		ContextNode primaryContextNode = null;
		locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);

		ContextNodeFilter filter = SilentCaster.as(config.getFilter(this.providerName), ContextNodeFilter.class);

		// Overwrites the model from any earlier call, so a config without a model turns the name
		// back to NO_NAME.
		this.primaryDataModel = this.getPrimaryDataModel(config);

		if (this.hasRequiredConfiguration()) {
			primaryContextNode = UICompContextProviderUtils.getContextTree(this.locator, this.primaryDataModel, filter);
			if (primaryContextNode != null) {
				// The cast requires the returned root to be a CompositeNode; any other node type
				// throws ClassCastException here.
				List<ContextNode> childList = ((CompositeNode) primaryContextNode).getChildNodes();
				// The root returned by updateLeafNodeMetaData replaces the one from
				// getContextTree.
				primaryContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODAL_PROPERTYINFO, childList,
						(CompositeNode) primaryContextNode);
			}
		}

		return primaryContextNode;
	}

	private DataModel getPrimaryDataModel(ExprContextTreeConfig config) {
		DataModel dataModel = (DataModel) config.getContext("primaryDataModel");

		/*
		 * When no primary data model is given, take it from the UI template,
		 * unless the template is a UI step.
		 */
		if (dataModel == null) {
			UITemplate uiTemplate = (UITemplate) config.getContext("uitemplate");
			// A template whose category is the UI step id yields null here even when it has a
			// primary model.
			if ((uiTemplate != null) && (!uiTemplate.getCategoryId().equals(UISTEP_CATEGORY_ID))) {
				dataModel = uiTemplate.getPrimaryModel();
			}
		}

		return dataModel;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override
	public String getContextNodeName() {
		if (this.hasRequiredConfiguration()) {
			String primaryModelNSPrefix = UITemplateUtility.getDataModelNSPrefix(this.locator, this.primaryDataModel);
			// String.valueOf turns a null prefix into the text "null"; with prefix "ns_" and model
			// "Order" the name is "ns_Order".
			return new StringBuilder(String.valueOf(primaryModelNSPrefix)).append(this.primaryDataModel.getName())
					.toString();
		}
		return IContextTreeNodeFactory.NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		if ((this.locator != null) && (this.primaryDataModel != null)) {
			return true;
		}

		return false;
	}
}
