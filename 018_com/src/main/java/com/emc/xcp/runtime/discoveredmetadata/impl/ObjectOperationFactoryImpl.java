/*
 * Implements the factory by building a DMAttributeChangedOperation, passing the document id and
 * both value maps directly to its constructor.
 */
package com.emc.xcp.runtime.discoveredmetadata.impl;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.discoveredmetadata.ObjectOperationFactory;
import com.emc.xcp.runtime.engine.tracker.Operation;
import com.emc.xcp.runtime.engine.tracker.discoveredmetadata.DMAttributeChangedOperation;

import java.util.List;
import java.util.Map;

public class ObjectOperationFactoryImpl implements ObjectOperationFactory {

    @Override
    public Operation createDiscoveredMetadataObjectOperation(IDfId docId, Map<String, List<String>> previousDMValues, Map<String, List<String>> newDMValues) throws Exception {
        // This method neither checks the arguments for null nor compares the previous and new maps
        // before creating the operation.
        return new DMAttributeChangedOperation(docId, previousDMValues, newDMValues);
    }
}
