package com.emc.xcp.builder.model.validator;

import java.util.Map;

/**
 * Validates one artifact model and reports each problem to the chain. The context carries the
 * artifact locator under the IArtifactLocator class name.
 */
public interface ModelValidator {

    /**
     * Problems go into the chain. The model is untyped, so each implementation casts it itself.
     */
    void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context);
}
