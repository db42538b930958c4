/*
 * Supplies the context trees used to map and validate session variables for a UI template.
 * getDestinationTreeRoot builds the tree for a data model through one
 * SessionVariableContextProvider, which is created on first use and kept in a static field for all
 * later callers. getSourceContexts and getSourceContextsForValidation both configure the
 * ExprContextTreeConfig instance for session parameters with the given locator and template; the
 * validation variant also includes application parameters. getSessionVariableNamespace resolves a
 * session variable's URN to its artifact's namespace.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.sessionvariable.SessionVariableContextProvider;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.List;

public class SessionVariableUtils
{
	/**
	 * Shared by all callers of this class; it is only ever read through
	 * getSessionVariableContextProvider, which fills it.
	 */
	private static SessionVariableContextProvider sessionVariableContextProvider;

	public static ContextNode getDestinationTreeRoot(final IArtifactLocator artifactLocator, final DataModel dataModel)
	{
		// Passes an empty filter array, so no ContextNodeFilter is applied to the tree.
		return getSessionVariableContextProvider().getContextTree(artifactLocator, dataModel, false,new ContextNodeFilter[] {});
	}

	private static SessionVariableContextProvider getSessionVariableContextProvider()
	{
		if (sessionVariableContextProvider == null)
		{
			sessionVariableContextProvider = new SessionVariableContextProvider();
		}
		return sessionVariableContextProvider;
	}

	public static List<ContextNode> getSourceContexts(final UITemplate uiTemplate, final IArtifactLocator artifactLocator)
	{
		// The chained setters configure the object from ExprContextTreeConfig.getInstance() for
		// session parameters with this locator and template before the node list is built.
		return ExprContextTreeBuilder
				.getContextNodesAsList(ExprContextTreeConfig.getInstance().setTreeConfig(ContextTreeConfigDirEntry.SESSION_PARAMETER)
						.setArtifactLocatorCtx(artifactLocator).setUITemplateCtx(uiTemplate));
	}

	public static List<ContextNode> getSourceContextsForValidation(final UITemplate uiTemplate, final IArtifactLocator artifactLocator)
	{
		// Differs from getSourceContexts only by includeAppParameter, so the validation list also
		// takes in application parameters.
		return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
				.setTreeConfig(ContextTreeConfigDirEntry.SESSION_PARAMETER).setArtifactLocatorCtx(artifactLocator).setUITemplateCtx(uiTemplate)
				.includeAppParameter());
	}

	/**
	 * Returns null when the variable, its URN or the artifact found for that URN is null;
	 * artifactManager is consulted only when a URN is present.
	 */
	public static String getSessionVariableNamespace(final SessionVariable sessionVariable, final IArtifactManager artifactManager)
	{
		String sessionVariableNS = null;
		if (sessionVariable != null)
		{
			String urn = sessionVariable.getUrn();
			if (urn != null)
			{
				IArtifact artifact = artifactManager.getArtifact(urn);
				if (artifact != null)
				{
					sessionVariableNS = artifact.getArtifactLocator().getNamespace();
				}
			}
		}
		return sessionVariableNS;
	}

}
