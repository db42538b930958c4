/*
 * Records the removal of an object from a folder, which is identified by a folder specification
 * string. merge mirrors LinkOperation.merge: a later link to the same specification fully negates
 * this unlink, a repeated unlink of the same specification is ignored, and anything else has no
 * relation. The folder id is resolved through the session only when getSecondaryObjectId is
 * called.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;
import com.emc.xcp.runtime.model.OperationType;

/**
 * Represents {@link com.seldevia.fc.client.IDfSysObject#unlink} method.
 */
public class UnLinkOperation extends DataTypeObjectOperation {

    /**
     * The field is package-private so that LinkOperation.merge can compare it directly. merge
     * calls equals on it, so a null specification throws there.
     */
    String unlinkedFolderSpec;

    /**
     * @param dfPersistentObject Unlinked object
     * @param unlinkedFolderSpec Folder specification the object was unlinked from.
     */
    public UnLinkOperation(IDfPersistentObject dfPersistentObject, String unlinkedFolderSpec) throws Exception {
        super(dfPersistentObject);
        this.unlinkedFolderSpec = unlinkedFolderSpec;
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.UNLINKED;
    }

    @Override
    public OperationCompatibility merge(ObjectOperation objectOperation) {
        if (objectOperation instanceof LinkOperation) {
            if (unlinkedFolderSpec.equals(((LinkOperation) objectOperation).linkedFolderSpec)) {
                return OperationCompatibility.FULLY_NEGATES;
            }
        } else if (objectOperation instanceof UnLinkOperation) {
            if (unlinkedFolderSpec.equals(((UnLinkOperation) objectOperation).unlinkedFolderSpec)) {
                return OperationCompatibility.IGNORE;
            }
        }
        return OperationCompatibility.NO_RELATION;
    }

    /**
     * Returns objectId of the unlinked folder.
     *
     * @param session Session to get the folder from
     * @return
     * @throws com.seldevia.fc.common.DfException
     */
    @Override
    protected IDfId getSecondaryObjectId(IDfSession session) throws DfException {
        // The specification is looked up at call time, so the returned id reflects whatever folder
        // the session resolves for it at that moment.
        return session.getFolderBySpecification(unlinkedFolderSpec).getObjectId();
    }
}
