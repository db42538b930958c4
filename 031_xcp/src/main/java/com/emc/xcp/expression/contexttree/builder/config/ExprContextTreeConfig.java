package com.emc.xcp.expression.contexttree.builder.config;

import com.emc.documentum.ui.model.schema.ContextTreeIncludeChildType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an expression context tree is built from: the providers of its root nodes (a predefined
 * tree, single child types, the context tree of a component property, application parameters),
 * the objects they read (by context key) and the filters they apply (by provider name). Setters
 * return the configuration so calls can be chained.
 */
public class ExprContextTreeConfig {

	/**
	 * Each provider name must equal the name a node factory is contributed under.
	 */
	static final String PRIMARY_MODEL = "PRIMARY_MODEL";
	static final String APP = "APP";
	static final String SESSION_PARAMETERS = "SESSION_PARAMETERS";
	static final String FRAGMENT_INPUTS = "FRAGMENT_INPUTS";
	static final String WIDGETS = "WIDGETS";
	static final String UI_EVENTS = "UI_EVENTS";
	static final String DATA_SERVICE_OUTPUTS = "DATA_SERVICE_OUTPUTS";
	static final String APP_PARAMETERS = "APP_PARAMETERS";

	/** The single child types asked for; the action flow node shows the sections listed here. */
	public final List<ContextTreeIncludeChildType> contextTreeNodes = new ArrayList<ContextTreeIncludeChildType>();

	/**
	 * Duplicates are kept out by addProvider, so a provider asked for twice still gives only one
	 * node.
	 */
	private final List<String> providerNames = new ArrayList<String>();
	private boolean codeGenMode;
	/**
	 * Keys are the fixed strings used by the setters below. Setting a key twice keeps only the
	 * last value.
	 */
	private final Map<String, Object> contexts = new HashMap<String, Object>();
	/**
	 * One filter per provider name; adding a second filter for the same provider replaces the
	 * first.
	 */
	private final Map<String, Object> filters = new HashMap<String, Object>();

	/**
	 * A new, empty configuration.
	 */
	public static ExprContextTreeConfig getInstance() {
		// Every call gives a new configuration, so nothing is shared between trees.
		return new ExprContextTreeConfig();
	}

	/** The providers of the root nodes, each once, in the order they were added. */
	public List<String> getProviderNames() {
		// This is the live list, not a copy; the builder creates the nodes in this order.
		return providerNames;
	}

	private ExprContextTreeConfig addProvider(String providerName) {
		// Only the first add counts, so the earliest caller decides where the node appears.
		if (!providerNames.contains(providerName)) {
			providerNames.add(providerName);
		}
		return this;
	}

	public ExprContextTreeConfig setTreeConfig(ContextTreeConfigDirEntry treeConfig) {
		// The entry's providers are appended after any providers already present, which keep their
		// earlier place.
		for (String providerName : treeConfig.getProviderNames()) {
			addProvider(providerName);
		}
		return this;
	}

	/**
	 * Adds a child type; the action flow sections (steps, inputs, data service) are parts of the one
	 * action flow node.
	 */
	public ExprContextTreeConfig add(ContextTreeIncludeChildType childType) {
		// The child type is recorded even when its provider is already present, so the action flow
		// node sees every section that was asked for.
		if (!contextTreeNodes.contains(childType)) {
			contextTreeNodes.add(childType);
		}
		// For example, any child type whose name starts with ACTION_FLOW adds the single provider
		// ACTION_FLOW. Any other child type adds a provider under its own name.
		return addProvider(childType.name().startsWith("ACTION_FLOW") ? "ACTION_FLOW" : childType.name());
	}

	/** Whether the tree is built for code generation, which takes every section of every node. */
	public boolean _isCodeGenMode() {
		return codeGenMode;
	}

	public ExprContextTreeConfig _setCodeGenMode(boolean codeGenMode) {
		this.codeGenMode = codeGenMode;
		return this;
	}

	public ExprContextTreeConfig includeAppParameter() {
		return addProvider(APP_PARAMETERS);
	}

	/**
	 * Adds the children of the property's own context tree, as its component definition declares it.
	 */
	public ExprContextTreeConfig setProperty(PropertyInfoType propertyInfo) {
		// A property without an expression or without a context tree adds nothing.
		if (propertyInfo != null && propertyInfo.getExpression() != null
				&& propertyInfo.getExpression().getContextTree() != null) {
			for (ContextTreeIncludeChildType childType : propertyInfo.getExpression().getContextTree().getIncludeChild()) {
				add(childType);
			}
		}
		return this;
	}

	public ExprContextTreeConfig setProperty(String componentId, String propertyName) {
		WidgetType widget = ComponentLoader.getInstance().getWidgetById(componentId);
		// An unknown component, or one without a configuration, adds nothing. Several properties
		// with the same name all add their children. propertyName must not be null once the widget
		// has properties.
		if (widget != null && widget.getConfiguration() != null) {
			for (PropertyInfoType propertyInfo : widget.getConfiguration().getPropertyInfo()) {
				if (propertyName.equals(propertyInfo.getName())) {
					setProperty(propertyInfo);
				}
			}
		}
		return this;
	}

	public ExprContextTreeConfig setContext(String key, Object value) {
		contexts.put(key, value);
		return this;
	}

	public Object getContext(String key) {
		return contexts.get(key);
	}

	public ExprContextTreeConfig addFilter(String providerName, Object filter) {
		filters.put(providerName, filter);
		return this;
	}

	public Object getFilter(String providerName) {
		return filters.get(providerName);
	}

	public ExprContextTreeConfig setArtifactLocatorCtx(IArtifactLocator locator) {
		return setContext("artifactLocator", locator);
	}

	public ExprContextTreeConfig setUITemplateCtx(ActionInstanceContainer uiTemplate) {
		return setContext("uitemplate", uiTemplate);
	}

	public ExprContextTreeConfig setActionFlowCtx(DataModel actionFlow) {
		return setContext("actionFlow", actionFlow);
	}

	/** The menu is also the action instance container the menu's event nodes read. */
	public ExprContextTreeConfig setContextMenuCtx(DataModel contextMenu) {
		setContext("actioninstancecontainer", contextMenu);
		return setContext("contextMenuModel", contextMenu);
	}

	public ExprContextTreeConfig setPrimaryDataModelCtx(DataModel primaryDataModel) {
		return setContext("primaryDataModel", primaryDataModel);
	}

	public ExprContextTreeConfig setDataServiceInstanceCtx(ActionInstance dataServiceInstance) {
		return setContext("dataServiceInstance", dataServiceInstance);
	}

	public ExprContextTreeConfig setActionContractCtx(ActionContract actionContract) {
		return setContext("dataServiceContract", actionContract);
	}

	public ExprContextTreeConfig excludeWidget(Widget widget) {
		return setContext("excludedWidget", widget);
	}

	public ExprContextTreeConfig excludeProperty(String propertyName) {
		return setContext("excludedProperty", propertyName);
	}

	public String getExcludedSrcProperty() {
		// The cast fails if something other than a String was stored under this key through
		// setContext.
		return (String) getContext("excludedProperty");
	}
}
