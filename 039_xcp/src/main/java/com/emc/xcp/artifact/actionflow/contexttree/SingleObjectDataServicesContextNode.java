/*
 * Gathers the data services and actions of one action-instance container into a data service
 * context node. The container is the UI template if present, else the action flow, else the
 * context-menu model from the config. createContextTreeNode resets the shared dataSourceNodes
 * field and fills it through the overridable getDataServiceNodes hook. In code-generation mode,
 * addMultipleObjectDataSource then rewraps it with more data sources. getContextNodeName and
 * hasRequiredConfiguration read the fields that this call leaves behind.
 */
package com.emc.xcp.artifact.actionflow.contexttree;

import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UITemplateDataSourceUtility;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.ArrayList;
import java.util.List;

public class SingleObjectDataServicesContextNode implements IContextTreeNodeFactory {

	private static final String DS_POSTFIX = "_dataSource_objects";
	protected IArtifactLocator locator;
	private ActionFlow actionFlow;
	private UITemplate uiTemplate;
	private ActionInstanceContainer aiContainer;
	private String providerName;
	/**
	 * Result of the last build; it is protected so that subclasses can set it in
	 * getDataServiceNodes.
	 */
	protected CompositeNode dataSourceNodes;

	@Override public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
		// Cleared so that a call which builds nothing does not return an earlier call's result.
		dataSourceNodes = null;
		locator = SilentCaster.as(config.getContext("artifactLocator"), IArtifactLocator.class);
		uiTemplate = SilentCaster.as(config.getContext("uitemplate"), UITemplate.class);
		actionFlow = SilentCaster.as(config.getContext("actionFlow"), ActionFlow.class);
		aiContainer = uiTemplate;
		if (aiContainer == null)
			aiContainer = actionFlow;
		if (aiContainer == null)
			aiContainer = SilentCaster.as(config.getContext("contextMenuModel"), ActionInstanceContainer.class);

		if (hasRequiredConfiguration()) {
			// Data services are listed first, then the container's actions; a null from either
			// source is skipped.
			List<ActionInstance> singleObjectDataServices = new ArrayList<>();
			List<? extends DataService> uiTemplateDataSources = DataServiceUtility.getDataServices(aiContainer);
			if (uiTemplateDataSources != null)
				singleObjectDataServices.addAll(uiTemplateDataSources);
			if (aiContainer.getActions() != null)
				singleObjectDataServices.addAll(aiContainer.getActions());
			getDataServiceNodes(singleObjectDataServices);
		}

		// Runs whether or not configuration is present, so in code-generation mode the result is
		// the composite built by addMultipleObjectDataSource.
		if (config._isCodeGenMode())
			addMultipleObjectDataSource();
		return dataSourceNodes;
	}

	/**
	 * Hook that subclasses override; any override must assign dataSourceNodes.
	 */
	protected void getDataServiceNodes(List<ActionInstance> singleObjectDataServices) {
		dataSourceNodes = ExpressionTreeContextFactory.INSTANCE.getDataServicesContext(locator, singleObjectDataServices);
	}

	/**
	 * Keeps the children already built and adds the UI template's in-use data sources, or the
	 * container's data sources when there is no template. It then wraps all of them in one
	 * composite named dataservices.
	 */
	private void addMultipleObjectDataSource() {
		List<ContextNode> dataSourceChildNodes = new ArrayList<>();
		if (dataSourceNodes != null)
			dataSourceChildNodes.addAll(dataSourceNodes.getChildNodes());
		if (uiTemplate != null) {
			List<ContextNode> widgetDataSources = ExpressionTreeContextFactory.INSTANCE
					.getDataServicesContext(locator, UITemplateDataSourceUtility.getDataSourcesInUse(uiTemplate)).getChildNodes();
			dataSourceChildNodes.addAll(widgetDataSources);
		}
		if (uiTemplate == null && aiContainer != null) {
			List<ContextNode> dataSources = ExpressionTreeContextFactory.INSTANCE.getDataServicesContext(locator, aiContainer.getDataSources())
					.getChildNodes();
			dataSourceChildNodes.addAll(dataSources);
		}
		dataSourceNodes = new CompositeNode.Builder().setLabel(UITemplateMessages.EXPRESSION_CONTEXT_TREE_DATA_SERVICES_NODE_LABEL)
				.setName("dataservices").setNamePreferred(true).setChildNodes(dataSourceChildNodes).setLocator(locator).build();
	}

	@Override public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override public String getContextNodeName() {
		// A container named orders gives its namespace prefix followed by
		// orders_dataSource_objects.
		if (!hasRequiredConfiguration() && actionFlow == null)
			return NO_NAME;
		String name = aiContainer.getName();
		return NamespaceUtils.getNSPrefix(locator, aiContainer) + name + DS_POSTFIX;
	}

	@Override public boolean hasRequiredConfiguration() {
		if (locator == null || aiContainer == null)
			return false;
		return true;
	}
}
