/*
 * Supplies the expression context for action flow artifacts during refactoring. The context type
 * is the refactoring category id derived from the action flow category string. The context tree
 * comes from the action flow tree configuration, seeded with the primary data model and artifact
 * locator and extended with application parameters.
 */
package com.emc.xcp.artifact.actionflow.expr.refactoring;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.expr.refactoring.AbstractExprContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;

import java.util.List;

public class ActionFlowContextProvider extends AbstractExprContextProvider {

  @Override
  public String getContextType() {
    return getCategoryIdForRefactoring("com.emc.xcp.artifact.actionFlow");
  }

  @Override
  public List<ContextNode> getContextTree(IArtifactLocator artifactLocator, DataModel model,
      IExpressionWrapper expression) {
    // Each setter returns the config, so the chain fills in every setting before the builder turns
    // the config into a list of context nodes.
    return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT).setPrimaryDataModelCtx(model)
        .setArtifactLocatorCtx(artifactLocator).includeAppParameter());
  }
}
