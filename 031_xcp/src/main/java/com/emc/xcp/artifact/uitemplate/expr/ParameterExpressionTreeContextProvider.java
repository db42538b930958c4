/*
 * Builds the application-parameter context tree for expressions and, when one exists, attaches to
 * its leaves the output property info named parameterContext of the xcp_expression_lib component.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.xcp.artifact.appparameter.AppParameterContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;

import java.util.List;

public class ParameterExpressionTreeContextProvider {
	
	private final IArtifactLocator artifactManager;
	
	private static String componentId = "xcp_expression_lib";
	private static String parameterContextPropertyInfoName = "parameterContext";
	
	public ParameterExpressionTreeContextProvider(IArtifactLocator artifactManager){
		this.artifactManager = artifactManager;
	}
	
	public CompositeNode getContextTreeNode(){
		CompositeNode appParamNode = (CompositeNode) new AppParameterContextProvider().getContextTree(artifactManager, null, new ContextNodeFilter[0]);
	    // A null tree from the app parameter provider is returned as is, with no metadata update.
	    if(appParamNode != null){
	    	List<ContextNode> childList = appParamNode.getChildNodes(new ContextNodeFilter[0]);
	    	// The node returned by the utility replaces the original one, so callers get the
	    	// annotated tree.
	    	appParamNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(
	    			ExpressionTreeContextUtils.getOutputPropertyInfo(componentId, parameterContextPropertyInfoName), childList, appParamNode);
	    }
	    return appParamNode;
	}

}
