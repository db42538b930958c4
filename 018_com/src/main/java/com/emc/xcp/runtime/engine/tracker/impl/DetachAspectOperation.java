package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.emc.xcp.runtime.model.OperationType;

/**
 * ObjectOperation subclass for the case where an aspect is detached from the run
 * time object.
 * 
 */
public class DetachAspectOperation extends AspectOperation {

    /**
     * The aspect name lets compatibility rules pair this with other operations on the same aspect.
     */
    public DetachAspectOperation(IDfPersistentObject dfObject, String aspectName) throws Exception {
        super(dfObject, aspectName);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.ASPECT_DETACHED;
    }

}
