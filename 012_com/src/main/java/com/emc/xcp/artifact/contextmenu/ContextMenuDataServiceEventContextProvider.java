/*
 * Sorts a context menu's action instances into three lists for the shared data-service event
 * context base class: data sources, data actions, and all the rest. Each getter walks
 * contextMenu.getActions() again and returns a new list in the menu's own order, so the lists
 * reflect the menu as it is at the time of the call.
 */
package com.emc.xcp.artifact.contextmenu;

import com.emc.xcp.artifact.uitemplate.expr.AbstractDataServiceEventContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuDataServiceEventContextProvider extends AbstractDataServiceEventContextProvider{
	
	/**
	 * The menu whose actions are sorted; it is read on every getter call, not cached.
	 */
	private ContextMenu contextMenu;
	
	public ContextMenuDataServiceEventContextProvider(IArtifactLocator artifactLocator, ContextMenu contextMenu) {
		super(artifactLocator);
		this.contextMenu = contextMenu;
	}

	@Override
	protected List<DataSource> getDataSources() {
		List<DataSource> dataSources = new ArrayList<DataSource>();
		for(ActionInstance instance : contextMenu.getActions()){
			// An instance that is both a DataSource and a DataAction is added to both of these
			// lists.
			if (instance instanceof DataSource){
				dataSources.add((DataSource)instance);
			}
		}
		return dataSources;
	}

	@Override
	protected List<DataAction> getDataActions() {
		List<DataAction> dataActions = new ArrayList<DataAction>();
		for(ActionInstance instance : contextMenu.getActions()){
			if (instance instanceof DataAction){
				dataActions.add((DataAction)instance);
			}
		}
		return dataActions;

		
	}

	@Override
	protected ActionInstance getActionInstance() {
		// Returns null instead of a single action instance; the menu's actions reach the base
		// class only through the three list getters.
		return null;
	}

	@Override
	protected List<ActionInstance> getActions() {
		List<ActionInstance> actionFlows = new ArrayList<ActionInstance>();
		for(ActionInstance instance : contextMenu.getActions()){
			// Keeps only instances of neither kind, so this list never shares an entry with the
			// other two.
			if (!(instance instanceof DataAction) && !(instance instanceof DataSource)){
				actionFlows.add(instance);
			}
		}
		return actionFlows;
	}
	

}
