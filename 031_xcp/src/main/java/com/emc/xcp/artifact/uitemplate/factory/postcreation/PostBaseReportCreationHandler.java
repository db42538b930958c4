/*
 * Post-creation handler for chart and report widgets that does nothing, overriding the inherited
 * step so no input mapping rules are generated.
 */
package com.emc.xcp.artifact.uitemplate.factory.postcreation;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

public class PostBaseReportCreationHandler extends AbstractPostWidgetCreationHandler{
	@Override
	public void doPostCreation(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget) {
	    // Base report widgets should not need this.
	}
}
