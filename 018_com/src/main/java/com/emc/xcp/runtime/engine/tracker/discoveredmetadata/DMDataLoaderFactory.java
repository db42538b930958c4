/*
 * Answers each loader request with a new full-fetch loader that shares this operation's current
 * discovered metadata values.
 */
package com.emc.xcp.runtime.engine.tracker.discoveredmetadata;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.provider.DataLoader;
import com.emc.xcp.runtime.provider.DataLoaderFactory;

class DMDataLoaderFactory implements DataLoaderFactory {

    private final DMValues newDMValues;

    DMDataLoaderFactory(DMValues newDMValues) {
        this.newDMValues = newDMValues;
    }

    @Override
    public DataLoader createDataLoader(IDfId objectId, DataTree dataTree) {
        // Every loader gets the same values instance, not a copy of it.
        return new DMFullFetchLoader(objectId, dataTree, newDMValues);
    }
}
