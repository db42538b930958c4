package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

/**
 * Page link columns share their parent list's data service, just like plain columns. The parent
 * must be non-null, and the binding happens before the default mapping pass.
 */
public class PostResultsListPageLinkColumnCreationHandler extends AbstractPostWidgetCreationHandler{

	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
		//result list is the only one who can have children - so it is special case - it's data service gets bound automatically to its child columns
		widget.setDataService(widget.getParent().getDataService());
		
		//now we still need to process the remaining
		super.doPostCreation(artifactManager, uiTemplate, widget);
	}

}
