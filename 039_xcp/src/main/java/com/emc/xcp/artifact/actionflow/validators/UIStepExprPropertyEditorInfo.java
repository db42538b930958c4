/*
 * Configures the expression editor for action flow steps. Each constructor passes its arguments to
 * the parent unchanged. configContextTree builds on the parent's context tree setup and adds
 * action flow, step and input entries, so expressions edited through this class can refer to them.
 */
package com.emc.xcp.artifact.actionflow.validators;

import com.emc.documentum.ui.model.schema.ContextTreeIncludeChildType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.uitemplate.validators.ExprPropertyEditorInfo;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.uitemplate.Widget;

/**
 * Expression property editor info for action flow steps.
 * 
 */
public class UIStepExprPropertyEditorInfo extends ExprPropertyEditorInfo {

  public UIStepExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget,
      String srcProperty, PropertyInfoType propertyInfoType, IArtifactLocator locator,
      boolean addPageContext) {
    super(aiContainer, widget, srcProperty, propertyInfoType, locator, addPageContext);
  }

  public UIStepExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget,
      PropertyInfoType propertyInfoType, IArtifactLocator locator) {
    // Chains to the six-argument constructor with a null source property and addPageContext set to
    // false.
    this(aiContainer, widget, null, propertyInfoType, locator, false);
  }

  public UIStepExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget,
      PropertyInfoType propertyInfoType, IArtifactLocator locator,
      boolean addPageContext) {
    super(aiContainer, widget, propertyInfoType, locator, addPageContext);
  }

  public UIStepExprPropertyEditorInfo(ActionInstanceContainer aiContainer,
      ActionInstance actionInstance, String srcProperty, PropertyInfoType propertyInfoType,
      IArtifactLocator locator) {
    super(aiContainer, actionInstance, srcProperty, propertyInfoType, locator);
  }

  @Override
  protected void configContextTree(PropertyInfoType propertyInfo) {
    // Runs the parent's configuration first, so the three action flow entries are added alongside
    // whatever the parent set up in exprContextTreeConfig rather than replacing it.
    super.configContextTree(propertyInfo);
    exprContextTreeConfig.add(ContextTreeIncludeChildType.ACTION_FLOW);
    exprContextTreeConfig.add(ContextTreeIncludeChildType.ACTION_FLOW_STEPS);
    exprContextTreeConfig.add(ContextTreeIncludeChildType.ACTION_FLOW_INPUTS);
  }

}
