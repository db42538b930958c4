/*
 * Page variant of the UI template validator that only chooses how expression property editor info
 * is built.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

public class PageModelValidator extends UITemplateModelValidator {
	
	@Override
	public ExprPropertyEditorInfo getExprPropertyEditorInfo(UITemplate uiTemplate, Widget widget, PropertyInfoType propertyInfoType, IArtifactLocator locator) {
		// Uses the four-argument constructor, with no extra argument between widget and property
		// info.
		return new ExprPropertyEditorInfo(uiTemplate, widget, propertyInfoType, locator);
	}
}
