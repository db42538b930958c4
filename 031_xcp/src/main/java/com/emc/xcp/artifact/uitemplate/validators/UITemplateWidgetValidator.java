/*
 * Per-widget check contract: UITemplateModelValidator calls each implementation on every non-null
 * page widget, which adds diagnostics to the chain.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

public interface UITemplateWidgetValidator {
    public boolean validate(Widget w, UITemplate uiTemplate, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator);
}
