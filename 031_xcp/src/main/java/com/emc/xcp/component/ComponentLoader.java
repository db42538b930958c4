package com.emc.xcp.component;

import com.emc.documentum.ui.model.ComponentManager;
import com.emc.documentum.ui.model.JarBundleFinder;
import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.ModuleType;
import com.emc.documentum.ui.model.schema.WidgetContainerType;
import com.emc.documentum.ui.model.schema.WidgetType;

import java.util.List;

/**
 * Design-time access to the UI component definitions (widgets, actions, expression libraries):
 * one component manager over the component bundles on the class path, with their design-mode
 * content. Unknown ids give null.
 */
public final class ComponentLoader {

	/**
	 * Created on first use and then kept, so every caller shares the one component manager.
	 */
	private static ComponentLoader instance;

	private final ComponentManager componentManager;

	private ComponentLoader(ComponentManager componentManager) {
		this.componentManager = componentManager;
	}

	/**
	 * Synchronized so that concurrent first calls still build only one component manager.
	 */
	public static synchronized ComponentLoader getInstance() {
		if (instance == null) {
			instance = new ComponentLoader(new ComponentManager(new JarBundleFinder(), true));
		}
		return instance;
	}

	public ModuleType getModuleTypeById(String componentId) {
		// A null id gives null without asking the component manager.
		return componentId == null ? null : componentManager.getComponent(componentId);
	}

	public WidgetType getWidgetById(String widgetId) {
		ModuleType module = getModuleTypeById(widgetId);
		// The id of a component that exists but is not a widget, such as an action, also gives
		// null.
		return module instanceof WidgetType ? (WidgetType) module : null;
	}

	public ActionType getActionById(String actionId) {
		ModuleType module = getModuleTypeById(actionId);
		return module instanceof ActionType ? (ActionType) module : null;
	}

	/**
	 * The ids of the widgets the container widget may hold, its default child first; null for a
	 * widget that is not a container.
	 */
	public List<String> getWidgetContainment(String widgetId) {
		WidgetType widget = getWidgetById(widgetId);
		// An unknown id gives null here too, just as a widget that is not a container does.
		return widget instanceof WidgetContainerType ? ((WidgetContainerType) widget).getContainment() : null;
	}
}
