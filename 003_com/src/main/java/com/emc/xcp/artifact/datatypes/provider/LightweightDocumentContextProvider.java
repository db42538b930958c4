/*
 * Context provider for LightWeightDocument data that keeps the tree building of
 * DocumentContextProvider and changes the reported context type and the child-node check. The
 * inherited check matches only the exact Document class, so this one accepts any
 * LightWeightDocument instance under a non-null parent.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.datatypes.LightWeightDocument;

/**
 * Provide a tree of context nodes for a LightWeightDocument object
 *
 */
public class LightweightDocumentContextProvider extends DocumentContextProvider {

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.lightweight.doc";
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		if ( parentNode!=null) {
			if( parentNode.getData() instanceof LightWeightDocument){
				return true;
			}
		}
		return false;
	}
}
