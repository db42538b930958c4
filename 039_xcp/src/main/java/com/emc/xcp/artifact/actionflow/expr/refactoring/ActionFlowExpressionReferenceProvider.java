/*
 * Reuses the default expression reference handling for action flow artifacts, limited to the
 * single action flow category id.
 */
package com.emc.xcp.artifact.actionflow.expr.refactoring;

import com.emc.xcp.builder.expr.references.DefaultExpressionReferenceProvider;

/**
 * Action flow artifact expression reference provider
 * 
 */
public class ActionFlowExpressionReferenceProvider extends DefaultExpressionReferenceProvider {

  @Override
  public String[] getCategories() {
    return new String[] {"com.emc.xcp.artifact.actionFlow"};
  }
}
