/*
 * Gives the expression context tree a node for the primary data model. The node comes from
 * UICompContextProviderUtils.getContextTree, and its leaves are then stamped with the expression
 * component's "modelProperty" info through ExpressionTreeContextUtils. getContextTreeNode returns
 * null when there is no data model or when no tree is found for it.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;

import java.util.List;

/**
 * This class provides the data model context tree to participate in Expression Context Tree
 * 
 */

public class DataModelExpressionTreeContextProvider {

	private static final String COMPONENT_ID = "xcp_expression_lib";

	private static final String MODEL_PROPERTYINFONAME = "modelProperty";
	private static final String MODEL_INFONAME = "model";

	/**
	 * Both property infos are resolved once, when the class is initialized, and shared by all
	 * instances.
	 */
	public static final ExpressionPropertyInfoType MODAL_PROPERTYINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, MODEL_PROPERTYINFONAME);
	public static final ExpressionPropertyInfoType MODEL_EXPRESSIONINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, MODEL_INFONAME);

	private final IArtifactLocator artifactManager;
	private final DataModel dataModel;

	public DataModelExpressionTreeContextProvider(IArtifactLocator artifactManager, DataModel primaryDataModel) {
		this.artifactManager = artifactManager;
		this.dataModel = primaryDataModel;
	}

	/**
	 * Method to return the composite node for data model context
	 * 
	 * @return CompositeNode an instance of {@link CompositeNode}
	 */
	public CompositeNode getContextTreeNode() {
		// A missing data model gives null without calling the tree lookup.
		if (dataModel != null) {
			CompositeNode dataModelContextNode = (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, dataModel);
			if (null != dataModelContextNode) {
				List<ContextNode> childList = dataModelContextNode.getChildNodes(new ContextNodeFilter[] {});
				// Replaces the node with a copy whose leaf children carry MODAL_PROPERTYINFO as
				// metadata.
				dataModelContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODAL_PROPERTYINFO, childList, dataModelContextNode);
			}
			return dataModelContextNode;
		}
		return null;
	}
}
