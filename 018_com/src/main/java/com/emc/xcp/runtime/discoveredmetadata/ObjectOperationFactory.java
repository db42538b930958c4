/*
 * Declares a factory that turns a document id and its previous and new discovered-metadata value
 * maps into a tracker Operation.
 */
package com.emc.xcp.runtime.discoveredmetadata;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.Operation;

import java.util.List;
import java.util.Map;

public interface ObjectOperationFactory {
    /**
     * Implementations may throw any checked exception, so callers must handle or propagate
     * Exception.
     */
    Operation createDiscoveredMetadataObjectOperation(IDfId docId, Map<String, List<String>> previousDMValues, Map<String, List<String>> newDMValues) throws Exception;
}
