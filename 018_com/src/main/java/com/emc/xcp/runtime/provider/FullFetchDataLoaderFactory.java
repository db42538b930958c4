/*
 * Creates a new FullFetchLoader for each object id and data tree it is asked about.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.DataTree;

public class FullFetchDataLoaderFactory implements DataLoaderFactory {
    @Override
    public DataLoader createDataLoader(IDfId objectId, DataTree dataTree) {
        return new FullFetchLoader(objectId, dataTree);
    }
}
