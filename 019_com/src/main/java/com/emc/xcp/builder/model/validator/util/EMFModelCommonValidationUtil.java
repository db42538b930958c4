package com.emc.xcp.builder.model.validator.util;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.emf.EMFReferenceUtils;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Reference checks the model validators share. The validation context holds the artifact locator
 * under the IArtifactLocator class name.
 */
public final class EMFModelCommonValidationUtil {

    private EMFModelCommonValidationUtil() {
    }

    /** True when the referenced artifact is set and the context's locator finds it. */
    public static boolean isReachable(EObject reference, Map<Object, Object> context) {
        // A context without a locator makes every reference unreachable rather than failing.
        IArtifactLocator locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
        return reference != null && locator != null && EMFReferenceUtils.isReachable(reference, locator);
    }

    /** True when the reference is set but points at nothing that exists. */
    public static boolean isDanglingReference(EObject reference) {
        // A null reference is absent, not dangling.
        return reference != null && !EMFReferenceUtils.doesExist(reference);
    }

    /** True when the reference is an unresolved proxy the context's locator does not find. */
    public static boolean isProxyReference(EObject reference, Map<Object, Object> context) {
        // A proxy the locator can still reach counts as resolvable and is not reported.
        return reference != null && reference.eIsProxy() && !isReachable(reference, context);
    }
}
