/*
 * Adapts EMF validation to model diagnostics: the diagnostician it makes runs EMF's shared
 * Diagnostician and copies each failing leaf of EMF's result tree under a fresh root. Because add
 * keeps the worst severity, the root ends with the worst copied leaf's severity, or 0 if none.
 */
package com.emc.xcp.builder.model.validator;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Makes model diagnosticians.
 */
public final class ModelDiagnosticianFactory {

    public static final ModelDiagnosticianFactory INSTANCE = new ModelDiagnosticianFactory();

    private ModelDiagnosticianFactory() {
    }

    /**
     * A diagnostician that runs the EMF validators the model packages registered, passing the
     * context on to them, and reports each problem they find.
     */
    public ModelDiagnostician createEMFModelDiagnostician() {
        return new ModelDiagnostician() {
            @Override
            public ModelDiagnostic diagnose(EObject model, Map<Object, Object> context) {
                // The root has no key or bundle and starts at severity 0.
                ModelDiagnostic result = new ModelDiagnostic.Builder().setFailingObject(model).build();
                addAll(result, Diagnostician.INSTANCE.validate(model, context));
                return result;
            }
        };
    }

    private static void addAll(ModelDiagnostic result, Diagnostic diagnostic) {
        // Only leaves are copied; a branch's own message is dropped and its children are walked,
        // so the result is flat.
        if (diagnostic.getChildren().isEmpty()) {
            if (diagnostic.getSeverity() != Diagnostic.OK) {
                // EMF's message becomes the key with no bundle, so getMessage returns it
                // unchanged.
                Object failing = diagnostic.getData().isEmpty() ? null : diagnostic.getData().get(0);
                result.add(new ModelDiagnostic.Builder().setSeverity(diagnostic.getSeverity())
                        .setMessageConstant(diagnostic.getMessage())
                        .setFailingObject(failing instanceof EObject ? (EObject) failing : null).build());
            }
            return;
        }
        for (Diagnostic child : diagnostic.getChildren()) {
            addAll(result, child);
        }
    }
}
