package com.emc.xcp.component.util;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.component.ComponentLoader;

/**
 * Checks and look-ups over the component definitions.
 */
public final class ComponentUtility {

	private ComponentUtility() {
	}

	/**
	 * Whether the widget may be placed on a page of the given type and scope. A widget that lists no
	 * page types (or no scopes) allows all of them; an unknown widget matches nothing.
	 */
	public static boolean doesWidgetMatchPageTypeAndScope(String widgetId, String pageType, String scope) {
		WidgetType widget = ComponentLoader.getInstance().getWidgetById(widgetId);
		if (widget == null) {
			return false;
		}
		// Both conditions must hold. For example, a widget listing page types [form] and no scopes
		// matches form pages in any scope, but no other page type.
		return (widget.getPageType().isEmpty() || widget.getPageType().contains(pageType))
				&& (widget.getScope().isEmpty() || widget.getScope().contains(scope));
	}

	/**
	 * The output (expression) property of the component with the given name; null when none.
	 */
	public static ExpressionPropertyInfoType getOutputPropertyInfo(String componentId, String outputPropName) {
		// Only delegates, so the look-up rules are those of ExpressionTreeContextUtils.
		return ExpressionTreeContextUtils.getOutputPropertyInfo(componentId, outputPropName);
	}
}
