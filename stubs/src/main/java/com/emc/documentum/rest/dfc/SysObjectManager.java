// Stand-in for the REST core framework: creates, versions, copies and deletes repository sys objects.
package com.emc.documentum.rest.dfc;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.constant.DeleteVersionPolicy;
import com.emc.documentum.rest.model.ContentfulObject;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.model.SysObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

public interface SysObjectManager extends ObjectManager {

    PersistentObject getObjectById(String id, AttributeView view, boolean withContentAttributes, boolean latestVersion,
            BasicType... types) throws DfException;

    <T extends SysObject> T createSysObjectUnderParentFolder(T object, String parentFolderId, boolean withContent,
            AttributeView view) throws DfException;

    <T extends PersistentObject> T toPersistentObject(IDfPersistentObject object, Class<T> type) throws DfException;

    void deleteSysObject(String id, boolean deleteChildren, boolean deleteRelations, DeleteVersionPolicy policy)
            throws DfException;

    void checkOut(String id) throws DfException;

    void cancelCheckOut(String id) throws DfException;

    /** Checks in the current version of the version tree. */
    PersistentObject checkIn(String chronicleId, ContentfulObject object, String versionLabels, CheckinPolicy policy,
            boolean makeCurrent, int page, String format, boolean retainLock, AttributeView view) throws DfException;

    PersistentObject copy(String id, String targetFolderId, boolean deepCopy, boolean withContent) throws DfException;
}
