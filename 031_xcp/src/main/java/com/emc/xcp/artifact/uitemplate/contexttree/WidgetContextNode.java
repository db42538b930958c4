/*
 * Builds the context-tree node for the widgets of a UI template, leaving out an excluded widget
 * and source property taken from the config. createContextTreeNode stores the locator and template
 * in fields. It then hands them, with a data service, to the shared ExpressionTreeContextFactory
 * instance. getContextNodeName derives the root name from the same fields, so it gives NO_NAME
 * until createContextTreeNode has run with both set.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

/**
 * @see IContextTreeNodeFactory
 *      <p>
 *      Creates Context node for Widgets
 *      <p>
 *      Filter: Excluded Widget - Exclude the specified Widget and its properties
 *      from the tree
 */
public class WidgetContextNode implements IContextTreeNodeFactory {

	/**
	 * Appended right after the template name, so prefix "app_" and template "Home" give
	 * "app_Home_widgetsRoot".
	 */
	private static final String WIDGETS_ROOT_POSTFIX = "_widgetsRoot";
	private UITemplate uiTemplate;
	private IArtifactLocator locator;

	private String providerName;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {

		ContextNode widgetContextNode = null;

		this.locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
		this.uiTemplate = SilentCaster.as(config.getContext("uitemplate"), UITemplate.class);
		// The excluded widget and data service are only passed through and not kept in fields, so
		// getContextNodeName does not depend on them.
		Widget excludedWidget = SilentCaster.as(config.getContext("excludedWidget"), Widget.class);
		DataService dataService = SilentCaster.as(config.getContext("dataServiceInstance"), DataService.class);

		if (this.hasRequiredConfiguration()) {
			widgetContextNode = ExpressionTreeContextFactory.INSTANCE.getWidgetContext(this.locator, this.uiTemplate,
					excludedWidget, config.getExcludedSrcProperty(), dataService);

		}

		return widgetContextNode;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override
	public String getContextNodeName() {
		if (this.hasRequiredConfiguration()) {

			StringBuilder name = new StringBuilder();
			name.append(NamespaceUtils.getNSPrefix(this.locator, this.uiTemplate));
			name.append(this.uiTemplate.getName());
			name.append(WIDGETS_ROOT_POSTFIX);

			return name.toString();
		}
		return IContextTreeNodeFactory.NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {

		// Both fields come from the last createContextTreeNode call, so this is false before the
		// first call.
		if ((this.locator != null) && (this.uiTemplate != null)) {
			return true;
		}

		return false;
	}
}
