/*
 * Records the destruction of a relation and fires ON_UNRELATED events on both ends through
 * RelationalOperation.handle, unless a deployment is running on the current thread.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.datatypes.util.DeploymentContextThreadLocal;
import com.emc.xcp.runtime.model.OperationType;

/**
 * Represents destroying of {@link com.seldevia.fc.client.IDfRelation}.
 */
public class UnRelateOperation extends RelationalOperation {

    public UnRelateOperation(IDfRelation relationObject, String relationType, IDfId parentObjectId, IDfId childId) throws Exception {
        super(relationObject, relationType, parentObjectId, childId);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.ON_UNRELATED;
    }

    @Override
    public void handle(IDfSession session) throws Exception {
        // Events are not fired while a deployment is running
        if (!DeploymentContextThreadLocal.getInstance().get()) {
            ((IPersistentObject) getObject()).markDeletedForRead();
            // This runs only after the tracked relation has been marked deleted-for-read, so the
            // inherited event firing and its data providers see the object in that state.
            super.handle(session);
        }
    }
}
