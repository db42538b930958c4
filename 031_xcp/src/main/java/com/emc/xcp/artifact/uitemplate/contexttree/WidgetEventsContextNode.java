/*
 * Builds the context-tree node for the events of a UI template's widgets, leaving out an excluded
 * widget named in the config. createContextTreeNode stores the locator, template and excluded
 * widget in fields, then asks the shared ExpressionTreeContextFactory instance for the node.
 * getContextNodeName and hasRequiredConfiguration read the same fields, so they depend on that
 * call having run first.
 */
package com.emc.xcp.artifact.uitemplate.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

/**
 * @see IContextTreeNodeFactory
 *      <p>
 *      Creates Context node for all Widget events
 */
public class WidgetEventsContextNode implements IContextTreeNodeFactory {

	/**
	 * Appended with no separator, so prefix "app_" and template "Home" give
	 * "app_HomewidgetEvents", unlike the "_widgetsRoot" postfix of the widget root.
	 */
	private static final String WIDGETS_EVENTS_POSTFIX = "widgetEvents";
	private String providerName;
	private IArtifactLocator locator;
	private UITemplate uiTemplate;
	/**
	 * Kept between calls but read only when building the node; a null value goes to the factory as
	 * is.
	 */
	private Widget excludedWidget;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {

		ContextNode widgetEventsNode = null;
		this.locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
		this.uiTemplate = SilentCaster.as(config.getContext("uitemplate"), UITemplate.class);

		this.excludedWidget = SilentCaster.as(config.getContext("excludedWidget"), Widget.class);

		if (this.hasRequiredConfiguration()) {
			widgetEventsNode = ExpressionTreeContextFactory.INSTANCE.getWidgetEventContext(this.locator, this.uiTemplate,
					this.excludedWidget);
		}

		return widgetEventsNode;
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
			name.append(WIDGETS_EVENTS_POSTFIX);

			return name.toString();
		}
		return IContextTreeNodeFactory.NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		// The excluded widget is not required; only the locator and template gate both the node
		// and its name.
		if ((this.locator != null) && (this.uiTemplate != null)) {
			return true;
		}

		return false;
	}
}
