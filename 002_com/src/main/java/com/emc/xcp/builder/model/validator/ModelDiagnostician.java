package com.emc.xcp.builder.model.validator;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Validates a model object and everything it contains; the result's children are the problems
 * found and its severity is the worst of them.
 */
public interface ModelDiagnostician {

    /**
     * The returned diagnostic has severity 0 when nothing is found.
     */
    ModelDiagnostic diagnose(EObject model, Map<Object, Object> context);
}
