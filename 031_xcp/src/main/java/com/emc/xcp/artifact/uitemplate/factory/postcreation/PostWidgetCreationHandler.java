/*
 * Contract for a per-widget step run after a widget is added to a UI template.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

public interface PostWidgetCreationHandler {

	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget);
	
}
