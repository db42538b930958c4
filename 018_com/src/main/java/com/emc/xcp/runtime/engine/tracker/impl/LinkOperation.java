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
 * Represents {@link com.seldevia.fc.client.IDfSysObject#link} operation.
 */
public class LinkOperation extends DataTypeObjectOperation {

    /**
     * Compared with equals against UnLinkOperation.unlinkedFolderSpec and another LinkOperation's
     * spec, so a null spec makes merge throw; two specs naming the same folder in different forms
     * are treated as unrelated.
     */
    protected String linkedFolderSpec;

    /**
     * @param dfPersistentObject Linked object
     * @param linkedFolderSpec   Folder specification for linked folder.
     * @throws Exception
     */
    public LinkOperation(IDfPersistentObject dfPersistentObject, String linkedFolderSpec) throws Exception {
        super(dfPersistentObject);
        this.linkedFolderSpec = linkedFolderSpec;
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.LINKED;
    }

    /**
     * @param objectOperation The object operation that follows the current object operation.
     * @return
     */
    @Override
    public OperationCompatibility merge(ObjectOperation objectOperation) {
        if (objectOperation instanceof LinkOperation) {
            // A repeated link to the same folder spec adds nothing, so the later operation is
            // ignored.
            if (linkedFolderSpec.equals(((LinkOperation) objectOperation).linkedFolderSpec)) {
                return OperationCompatibility.IGNORE;
            }
        } else if (objectOperation instanceof UnLinkOperation) {
            // Linking and then unlinking the same folder spec cancels both; a different spec, even
            // for the same folder, is NO_RELATION.
            if (linkedFolderSpec.equals(((UnLinkOperation) objectOperation).unlinkedFolderSpec)) {
                return OperationCompatibility.FULLY_NEGATES;
            }
        }
        return OperationCompatibility.NO_RELATION;
    }

    /**
     * Returns objectId of the linked folder.
     *
     * @param session Session to get the folder from
     * @return
     * @throws com.seldevia.fc.common.DfException
     */
    @Override
    protected IDfId getSecondaryObjectId(IDfSession session) throws DfException {
        // Resolved at call time, so the folder must still be reachable by this spec in the session
        // when the secondary id is requested.
        return session.getFolderBySpecification(linkedFolderSpec).getObjectId();
    }
}
