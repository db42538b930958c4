/*
 * Gathers the expressions stored on a context menu action item so refactoring can find and rewrite
 * them. getExpressions handles only ContextMenuActionItem objects that carry an action. It
 * resolves the action's type definition, reads each property that definition declares as
 * EXPRESSION, then adds the item's isHidden and isDisabled properties. Blank values, and
 * properties for which no wrapper is produced, are skipped, so the result may be empty but is
 * never null.
 */
package com.emc.xcp.artifact.contextmenu.expr.refactoring;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuActionUtil;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuArtifactFactory;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuUtil;
import com.emc.xcp.artifact.uitemplate.expr.refactoring.ExpressionRefactorUtil;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.expr.references.DefaultExpressionReferenceProvider;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.uitemplate.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;

/**
 * Collects the expressions of context menu action items for refactoring.
 */
public class ContextMenuExpressionReferenceProvider extends DefaultExpressionReferenceProvider {

  @Override
  public String[] getCategories() {
	return new String[] {ContextMenuArtifactFactory.CATEGORY_ID};
  }

  @Override
  protected Collection<IExpressionWrapper> getExpressions(EObject nextObject) {
	// Returned as is, and stays empty for other objects or for items without an action.
	List<IExpressionWrapper> expressionList = new ArrayList<IExpressionWrapper>();
	if (nextObject instanceof ContextMenuActionItem) {
	  ContextMenuActionItem contextMenuItem = (ContextMenuActionItem) nextObject;
	  Action action = ContextMenuActionUtil.getAction(contextMenuItem);
	  if (action != null) {
		// The type id is derived from the item's action together with the action's actionType
		// property.
		String actionId =
		    DataServiceUtility.getActionTypeValue(contextMenuItem.getAction(),
		        action.getProperty("actionType"));
		ActionType actionDef = ComponentLoader.getInstance().getActionById(actionId);
		// An unknown type, or one without configuration, skips only the declared-property scan;
		// isHidden and isDisabled below are still collected.
		if (actionDef != null && actionDef.getConfiguration() != null) {
		  List<PropertyInfoType> propertyInfos = actionDef.getConfiguration().getPropertyInfo();
		  for (PropertyInfoType propertyInfo : propertyInfos) {
			PropertyDataType dataType = propertyInfo.getType();
			if (PropertyDataType.EXPRESSION.equals(dataType)) {
			  // Get corresponding property of Action and read expression
			  String propertyName = propertyInfo.getName();
			  // A declared property the action does not carry comes back null here and is skipped.
			  Property property = action.getPropertyObject(propertyName);
			  if (property != null && StringUtils.isNotBlank(property.getValue())) {
				IExpressionWrapper expression = ExpressionRefactorUtil.getExpression(property);
				if (expression != null) {
				  expressionList.add(expression);
				}
			  }
			}
		  }
		}
		// These two flags are read from the item through ContextMenuUtil rather than from the type
		// definition, so they are checked for every item whose action is present.
		Property hiddenProp = ContextMenuUtil.getActionProperty(contextMenuItem, "isHidden");
		if (hiddenProp != null && StringUtils.isNotBlank(hiddenProp.getValue())) {
		  IExpressionWrapper expression = ExpressionRefactorUtil.getExpression(hiddenProp);
		  if (expression != null) {
			expressionList.add(expression);
		  }
		}
		Property disabledProp = ContextMenuUtil.getActionProperty(contextMenuItem, "isDisabled");
		if (disabledProp != null && StringUtils.isNotBlank(disabledProp.getValue())) {
		  IExpressionWrapper expression = ExpressionRefactorUtil.getExpression(disabledProp);
		  if (expression != null) {
			expressionList.add(expression);
		  }
		}
	  }
	}
	return expressionList;
  }
}
