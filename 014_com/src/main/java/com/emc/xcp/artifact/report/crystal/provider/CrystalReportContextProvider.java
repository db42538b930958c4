/*
 * Implements the builder context provider for Crystal report artifacts. Every method returns null
 * except isRepeatingType, which returns false, so these reports offer no context tree, labels,
 * names, value types or change nodes to the builder.
 */
package com.emc.xcp.artifact.report.crystal.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ChangeType;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProvider;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

public class CrystalReportContextProvider implements ContextProvider<IArtifactLocator, DataModel>  {

	@Override
	public ContextNode getContextTree(IArtifactLocator context, DataModel model, String contextType,
			ContextNodeFilter... filter) {
		return null;
	}

	public String getContextType() {
		return null;
	}

	public String getLabel(ContextSelection selection) {
		return null;
	}

	public String getName(ContextSelection selection) {
		return null;
	}

	public ValueType getType(ContextSelection selection) {
		return null;
	}

	/**
	 * No selection is ever reported as repeating.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		return false;
	}	
	
	/**
	 * This overload also returns null rather than an empty list, so callers must check for null
	 * before iterating.
	 */
	@Override
	public List<ContextNode> getContextTree(IArtifactLocator locator, DataModel model, IExpressionWrapper expression) {
		return null;
	}

	public ContextNode getContextNodeForChange(IArtifact artifact, ChangeType changeType) {
		return null;
	}

}
