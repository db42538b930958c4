/*
 * Declares how a DataLoader is obtained for one object id and data tree.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.DataTree;

/**
 * Creates DataLoader(s)
 *
 */
public interface DataLoaderFactory {
    DataLoader createDataLoader(IDfId objectId, DataTree dataTree);
}
