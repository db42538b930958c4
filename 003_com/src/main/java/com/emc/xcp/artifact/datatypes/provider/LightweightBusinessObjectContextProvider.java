/*
 * Context provider for LightWeightBusinessObject data that reuses BusinessObjectContextProvider.
 * It changes only the context type it reports and the check that decides whether it supplies child
 * nodes, which accepts a non-null parent whose data is a LightWeightBusinessObject instance.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;

/**
 * Provide a tree of context nodes for a LightWeightBusinessObject object
 *
 */
public class LightweightBusinessObjectContextProvider extends BusinessObjectContextProvider {

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.lightweight.bo";
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		if ( parentNode!=null) {
			if( parentNode.getData() instanceof LightWeightBusinessObject){
				return true;
			}
		}
		return false;
	}
}
