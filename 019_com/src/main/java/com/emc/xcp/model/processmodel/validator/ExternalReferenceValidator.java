/*
 * Holds one static check for an outbound performer configuration against a Documentum reference;
 * callers get only the boolean result, and the diagnostics chain is not written to.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.common.DocumentumReference;

import org.eclipse.emf.common.util.DiagnosticChain;

public class ExternalReferenceValidator {

    /**
     * Outbound configuration validation; currently performs no checks and always returns false.
     */
    public static boolean validateMethod(DiagnosticChain diagnostics, String activityName, OutboundPerformerConfiguration outboundPerformerConfiguration,
            DocumentumReference externalReference) {
        return false;
    }

}
