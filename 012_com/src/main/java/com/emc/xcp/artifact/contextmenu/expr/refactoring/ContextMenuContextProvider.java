/*
 * Supplies the context tree that refactoring uses to resolve expressions in context menu
 * artifacts. getContextType turns the context menu category id into its refactoring category.
 * getContextTree builds the node list from the context menu tree config, the given data model and
 * the artifact locator, with the application parameter included. The expression argument plays no
 * part in the result.
 */
package com.emc.xcp.artifact.contextmenu.expr.refactoring;

import com.emc.xcp.artifact.contextmenu.factory.ContextMenuArtifactFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.expr.refactoring.AbstractExprContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;

import java.util.List;

/**
 * Provides the refactoring service of context menu item expressions with the context tree.
 */
public class ContextMenuContextProvider extends AbstractExprContextProvider {

  @Override
  public String getContextType() {
    return getCategoryIdForRefactoring(ContextMenuArtifactFactory.CATEGORY_ID);
  }

  @Override
  public List<ContextNode> getContextTree(final IArtifactLocator artifactLocator,
      final DataModel model, IExpressionWrapper expression) {
    // All settings are applied in one chain before the builder runs, so the tree reflects only the
    // model and locator passed to this call.
    return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.CONTEXT_MENU_CONTEXT).setContextMenuCtx(model)
        .setArtifactLocatorCtx(artifactLocator).includeAppParameter());
  }

}
