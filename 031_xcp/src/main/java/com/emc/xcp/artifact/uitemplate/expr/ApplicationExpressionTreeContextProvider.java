package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the application context tree to participate in Expression Context Tree
 * 
 */

public class ApplicationExpressionTreeContextProvider {

	private static String componentId = "xcp_expression_lib";

	private static String appContextPropertyInfoName = "appContext";

	private static String userContextPropertyInfoName = "userContext";

	private final IArtifactLocator artifactManager;

	public ApplicationExpressionTreeContextProvider(IArtifactLocator artifactManager) {
		this.artifactManager = artifactManager;

	}

	/**
	 * Method to return the composite node for Application context
	 * 
	 * @return CompositeNode an instance of {@link CompositeNode}
	 */
	public CompositeNode getContextTreeNode() {

		// Null when no application context tree is available; that null is returned as is.
		CompositeNode appContextNode = (CompositeNode) UICompContextProviderUtils.getApplicationContextTree(artifactManager);
		if (null != appContextNode) {
			List<ContextNode> childList = appContextNode.getChildNodes(new ContextNodeFilter[] {});
			// Leaves under the app node get the appContext property info; the user subtree is then
			// overwritten with userContext info.
			appContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(ExpressionTreeContextUtils.getOutputPropertyInfo(componentId,
					appContextPropertyInfoName), childList, appContextNode);
			appContextNode = updateUserContextNode(appContextNode, childList);

		}
		return appContextNode;
	}

	/**
	 * Method to update the leaf node metadata of the user composite node with the user context info
	 * 
	 * @param childList
	 * @param appContextNode
	 * @return CompositeNode
	 */
	private CompositeNode updateUserContextNode(CompositeNode appContextNode, List<ContextNode> childList) {
		// look up the user composite and replace it with the updated one
		ContextNode userNode = appContextNode.getChildNode("user");
		// Only a composite child named "user" is updated; otherwise the node is returned
		// unchanged.
		if (null != userNode && userNode instanceof CompositeNode) {
			CompositeNode updatedUserNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(ExpressionTreeContextUtils.getOutputPropertyInfo(componentId,
					userContextPropertyInfoName), ((CompositeNode) userNode).getChildNodes(new ContextNodeFilter[] {}), (CompositeNode) userNode);
			// Replace it from parent array and set this as new childnodeslist
			List<ContextNode> updatedChildNodes = new ArrayList<ContextNode>();
			// The child list is rebuilt in original order, swapping only the entry named "user"; a
			// child with a null name throws here.
			for (ContextNode child : appContextNode.getChildNodes(new ContextNodeFilter[] {})) {
				if (child.getName().equals("user"))
					updatedChildNodes.add(updatedUserNode);
				else
					updatedChildNodes.add(child);
			}
			appContextNode = appContextNode.getBuilder().setChildNodes(updatedChildNodes).build();
			return appContextNode;
		}
		return appContextNode;
	}
}
