/*
 * Marks a check-in of an object and reports CHECKED_IN, with all other behaviour inherited from
 * DataTypeObjectOperation. In CompatibilityRules, a later DELETED on the same object overrides it
 * and a later CREATED is not permitted.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.model.OperationType;

/**
 * ObjectOperation subclass for the case where an object has been checked in
 */
public class CheckInOperation extends DataTypeObjectOperation {

    public CheckInOperation(IDfId objectId) throws Exception {
        super(objectId);
    }

    public CheckInOperation(IDfPersistentObject dfPersistentObject) throws Exception {
        super(dfPersistentObject);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.CHECKED_IN;
    }

}
