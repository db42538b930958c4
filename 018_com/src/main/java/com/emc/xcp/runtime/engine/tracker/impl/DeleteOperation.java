package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.model.OperationType;

/**
 * ObjectOperation subclass for the case where an object has been deleted
 */
public class DeleteOperation extends DataTypeObjectOperation {

    public DeleteOperation(IDfPersistentObject dfPersistentObject) throws Exception {
        super(dfPersistentObject);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.DELETED;
    }

    /**
     * Nothing runs for a deleted object; the compatibility rules also reject any later operation
     * on it.
     */
    @Override
    public void handle(IDfSession session) throws Exception {
        // do nothing as object was deleted
    }
}
