package com.emc.xcp.builder.model.validator;

/**
 * Collects the diagnostics a model validator reports.
 */
public interface DiagnosticChain {

    /**
     * ModelDiagnostic implements this and raises its own severity to the worst diagnostic added.
     */
    void add(ModelDiagnostic diagnostic);
}
