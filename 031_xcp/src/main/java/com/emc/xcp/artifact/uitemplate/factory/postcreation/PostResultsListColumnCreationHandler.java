package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

/**
 * Columns inherit the data service of their parent results list. They assume a non-null parent,
 * otherwise a NullPointerException is thrown.
 */
public class PostResultsListColumnCreationHandler extends AbstractPostWidgetCreationHandler{

	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
		//result list is the only one who can have children - so it is special case - it's data service gets bound automatically to its child columns
		widget.setDataService(widget.getParent().getDataService());
		
		//now we still need to process the remaining
		super.doPostCreation(artifactManager, uiTemplate, widget);
	}

}
