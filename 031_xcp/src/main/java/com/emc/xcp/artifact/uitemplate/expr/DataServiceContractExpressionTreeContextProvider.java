/*
 * Gives the expression context tree a node for a data service contract. The tree comes from
 * UICompContextProviderUtils, limited by DSCOutputFilter, and its leaves are then stamped with the
 * expression component's "modelProperty" info. getContextTreeNode returns null when there is no
 * contract or when no tree is found for it.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.dataservice.provider.DSCOutputFilter;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.List;

/**
 * This class provides the data service contract context tree to participate in Expression Context Tree
 * 
 */

public class DataServiceContractExpressionTreeContextProvider {

	private static final String COMPONENT_ID = "xcp_expression_lib";
	private static final String MODEL_PROPERTYINFONAME = "modelProperty";
	private static final String MODEL_INFONAME = "model";
	/**
	 * Resolved once, when the class is initialized, and shared by every instance.
	 */
	public static final ExpressionPropertyInfoType MODAL_PROPERTYINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID,
			MODEL_PROPERTYINFONAME);

	private final IArtifactLocator artifactManager;
	private final DataServiceContract contract;

	public DataServiceContractExpressionTreeContextProvider(IArtifactLocator artifactManager, DataServiceContract contract) {
		this.artifactManager = artifactManager;
		this.contract = contract;
	}

	/**
	 * Method to return the composite node for data service contract context
	 * 
	 * @return CompositeNode an instance of {@link CompositeNode}
	 */
	public CompositeNode getContextTreeNode() {
		if (contract != null) {
			// DSCOutputFilter is passed so that the lookup shapes the tree for the contract's
			// outputs.
			CompositeNode dataModelContextNode = (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, contract,
					DSCOutputFilter.INSTANCE);
			if (null != dataModelContextNode) {
				List<ContextNode> childList = dataModelContextNode.getChildNodes(new ContextNodeFilter[] {});
				// Replaces the node with a copy whose leaf children carry MODAL_PROPERTYINFO as
				// metadata, in the same way as for a data model.
				dataModelContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODAL_PROPERTYINFO, childList, dataModelContextNode);
			}
			return dataModelContextNode;
		}
		return null;
	}
}
