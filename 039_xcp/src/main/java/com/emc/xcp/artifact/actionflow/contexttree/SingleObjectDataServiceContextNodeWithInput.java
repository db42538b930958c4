/*
 * Builds the same single-object data service node as its parent, but through the factory call that
 * includes each service's inputs, replacing only the step that fills dataSourceNodes.
 */
package com.emc.xcp.artifact.actionflow.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.model.dataservice.ActionInstance;

import java.util.List;

public class SingleObjectDataServiceContextNodeWithInput extends SingleObjectDataServicesContextNode {
	@Override protected void getDataServiceNodes(List<ActionInstance> singleObjectDataServices) {
		dataSourceNodes = ExpressionTreeContextFactory.INSTANCE.getDataServicesContextWithInputs(locator, singleObjectDataServices);
	}
}
