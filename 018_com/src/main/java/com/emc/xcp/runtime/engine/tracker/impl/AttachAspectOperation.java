package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.emc.xcp.runtime.model.OperationType;

/**
 * ObjectOperation subclass for the case where an aspect is attached to a run time
 * object.
 * 
 */
public class AttachAspectOperation extends AspectOperation {

    /**
     * The aspect name lets compatibility rules pair this with other operations on the same aspect.
     */
    public AttachAspectOperation(IDfPersistentObject dfObject, String aspectName) throws Exception {
        super(dfObject, aspectName);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.ASPECT_ATTACHED;
    }

}
