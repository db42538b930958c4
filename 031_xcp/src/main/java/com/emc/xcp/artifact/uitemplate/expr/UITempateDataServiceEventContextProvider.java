/*
 * Feeds the base data-service event provider from an action-instance container: data sources, data
 * actions and actions are read from the container at each call, and the current action instance is
 * the one fixed at construction.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;

import java.util.List;

public class UITempateDataServiceEventContextProvider extends AbstractDataServiceEventContextProvider {

	    private ActionInstanceContainer aiContainer; 
	    
	    private ActionInstance actionInstance;
		
		public UITempateDataServiceEventContextProvider(IArtifactLocator locator, ActionInstanceContainer aiContainer, ActionInstance actionInstance) {
			super(locator);
			this.aiContainer = aiContainer;
			this.actionInstance = actionInstance;
		}

		@Override
		protected List<DataSource> getDataSources() {
			// Nothing is cached here, so later changes to the container show up in the next call.
			return aiContainer.getDataSources();
		}

		@Override
		protected List<DataAction> getDataActions() {
			return aiContainer.getDataActions();
		}

		@Override
		protected List<ActionInstance> getActions() {
			return aiContainer.getActions();
		}

		@Override
		protected ActionInstance getActionInstance() {
			return actionInstance;
		}
		
}
