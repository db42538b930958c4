/*
 * Default post-creation step for widgets: each data action found in the template gets an input
 * mapping rule for the new widget, and subclasses extend or replace this.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

public abstract class AbstractPostWidgetCreationHandler implements PostWidgetCreationHandler{

	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
		List<DataAction> dataActions = WidgetDataServiceUtility.locateDataActions(uiTemplate);

		for (DataAction dataAction : dataActions) {
			// One rule is generated per data action, so an empty list leaves the template
			// unchanged.
			WidgetDataServiceUtility.generateInputMappingRule(artifactManager, dataAction, uiTemplate, widget);
		}
		
	}
	 
}
