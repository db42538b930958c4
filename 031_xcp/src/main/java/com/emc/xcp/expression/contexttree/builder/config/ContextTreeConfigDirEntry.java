/*
 * Lists, for each predefined editor context, the provider names whose root nodes form its
 * expression context tree, in display order. ExprContextTreeConfig.setTreeConfig adds these names
 * to a configuration, skipping any already there, and ExprContextTreeBuilder asks the factory
 * contributed under each name for a node.
 */
package com.emc.xcp.expression.contexttree.builder.config;

/**
 * The predefined context trees: for each editor context, the providers of its root nodes, in the
 * order the nodes are shown.
 */
public enum ContextTreeConfigDirEntry {

	PAGE_CONTEXT(ExprContextTreeConfig.PRIMARY_MODEL, ExprContextTreeConfig.APP, ExprContextTreeConfig.SESSION_PARAMETERS,
			ExprContextTreeConfig.FRAGMENT_INPUTS, ExprContextTreeConfig.WIDGETS, ExprContextTreeConfig.UI_EVENTS,
			ExprContextTreeConfig.DATA_SERVICE_OUTPUTS),
	/**
	 * ExprContextTreeConfig.add maps every ACTION_FLOW child type to the same "ACTION_FLOW"
	 * provider, so these entries and added child types share one node.
	 */
	ACTION_FLOW_CONTEXT(ExprContextTreeConfig.PRIMARY_MODEL, ExprContextTreeConfig.APP,
			ExprContextTreeConfig.SESSION_PARAMETERS, "ACTION_FLOW", "SINGLE_OBJECT_DATA_SERVICES", ExprContextTreeConfig.WIDGETS,
			ExprContextTreeConfig.UI_EVENTS),
	ACTION_FLOW_INITAL_STEP_CONTEXT(ExprContextTreeConfig.PRIMARY_MODEL, ExprContextTreeConfig.APP,
			ExprContextTreeConfig.SESSION_PARAMETERS, "ACTION_FLOW", ExprContextTreeConfig.UI_EVENTS),
	CONTEXT_MENU_CONTEXT("CONTEXT_MENU_MODEL", ExprContextTreeConfig.APP, ExprContextTreeConfig.SESSION_PARAMETERS,
			"CONTEXT_MENU_EVENTS", "DATA_SERVICE_EVENTS"),
	SESSION_PARAMETER(ExprContextTreeConfig.APP, ExprContextTreeConfig.SESSION_PARAMETERS, ExprContextTreeConfig.UI_EVENTS),
	UIEVENTS_CONTEXT(ExprContextTreeConfig.UI_EVENTS);

	private final String[] providerNames;

	private ContextTreeConfigDirEntry(String... providerNames) {
		this.providerNames = providerNames;
	}

	/**
	 * Returns the constant's own array, shared by every caller, so callers must not modify it.
	 */
	public String[] getProviderNames() {
		return providerNames;
	}
}
