/*
 * Wraps one repository object by id in either of two modes. Built from a loaded object, reads and
 * writes go straight to that object; built from a session and id, reads come from the local map
 * filled by addData until the first setData, which fetches the object through the thread's change
 * tracker and switches to object mode for good. hasChanged and save consult the object's dirty
 * flag, so only object-mode beans ever save.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;

import java.util.HashMap;
import java.util.Map;

public class PersistentDataBean implements DataBean {

    private IDfId objId;
    private Map<String, Object> dataMap;
    /**
     * True once reads and writes go to thisDocbaseObj; the map is then used only for r_folder_path
     * on objects that are not sysobjects.
     */
    private boolean usePersistantObjectForGetSet;
    private IDfPersistentObject thisDocbaseObj;
    private IDfSession session;

    public PersistentDataBean(IDfPersistentObject obj) {
        try {
            this.objId = obj.getObjectId();
            this.thisDocbaseObj = obj;
            this.usePersistantObjectForGetSet = true;
            this.dataMap = new HashMap<String, Object>();
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while creating Data bean node ", exc);
        }
    }

    public PersistentDataBean(IDfSession session, IDfId objId) {
        this.objId = objId;
        this.usePersistantObjectForGetSet = false;
        this.session = session;
        this.dataMap = new HashMap<String, Object>();
    }

    @Override
    public void setData(String name, Object value) {
        try {
            this.usePersistantObjectForGetSet = true;
            if (this.thisDocbaseObj == null) {
                // The object comes from the change tracker for this thread rather than straight
                // from the session; the map is cleared because all later reads go to the object.
                this.thisDocbaseObj = ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, objId);
                this.dataMap.clear();
            }
            DfLogger.debug(this,
                "Setting Attribute {0} with value {1} for DataBean",
                new String[]{name, (value != null) ? value.toString() : "null"}, null);

            PackageUtils
                .setAttributeValue(this.thisDocbaseObj, name, 0, false, value, 3);
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while setting date for attribute: " + name, exc);
        }
    }

    @Override
    public void addData(String name, Object value) {
        this.dataMap.put(name, value);
    }

    @Override
    public boolean isAttribute(String name) {
        // In object mode every name is accepted and left to the object to resolve; r_folder_path
        // is always accepted because getData computes it.
        if (usePersistantObjectForGetSet || "r_folder_path".equals(name)) {
            return true;
        } else {
            return this.dataMap.containsKey(name);
        }
    }

    @Override
    public Object getData(String name) {
        try {
            DfLogger.debug(this, "Getting Attribute {0} value for DataBean",
                new String[]{name},
                null);

            if ("r_folder_path".equals(name)) {
                // Loads the object lazily: ids in the tracker's deleted list are served from the
                // tracker's thread-local copy, all others from the session.
                if (thisDocbaseObj == null) {
                    if (ObjectChangeTracker.getChangeTracker().isInDeletedObjectList(objId)) {
                        thisDocbaseObj = ObjectChangeTracker.getChangeTracker()
                            .getObjectFromThreadLocal(session, objId);
                    } else {
                        thisDocbaseObj = session.getObject(objId);
                    }
                }
                // Only sysobjects have folder paths
                if (thisDocbaseObj instanceof IDfSysObject) {
                    return DocbaseUtils.getAllFolderPaths((IDfSysObject) thisDocbaseObj);
                } else {
                    return this.dataMap.get(name);
                }
            } else if (usePersistantObjectForGetSet) {
                // Repeating attributes are read with index -1 and the last flag true, single ones
                // at index 0 with that flag false.
                if (this.thisDocbaseObj.isAttrRepeating(name)) {
                    return PackageUtils
                        .getAttributeValue(this.thisDocbaseObj, name, -1, false, true);
                } else {
                    return PackageUtils
                        .getAttributeValue(this.thisDocbaseObj, name, 0, false, false);

                }
            }
            return this.dataMap.get(name);
        } catch (DfException exc) {
            throw new XCPRuntimeException("Error occurred while getting date for attribute: " + name, exc);
        }
    }

    @Override
    public boolean hasChanged() {
        try {
            // A bean still in id mode has no object that could be dirty, so it reports no change.
            if (!this.usePersistantObjectForGetSet) {
                return false;
            }
            return this.thisDocbaseObj.isDirty();
        } catch (DfException exc) {
            // A failed dirty check is logged and treated as unchanged, so save then skips the
            // object.
            DfLogger.warn(this, "Error occurred while checking isDirty() on persistent object",
                new String[]{},
                exc);
            return false;
        }
    }

    @Override
    public boolean save() {
        // Saves only in object mode and when dirty; true means a save ran, false that there was
        // nothing to save. Save failures are logged and rethrown.
        if (usePersistantObjectForGetSet && hasChanged()) {
            try {
                this.thisDocbaseObj.save();
                return true;
            } catch (DfException df) {
                DfLogger
                    .error(this,
                        "Error occurred while saving changes made to Persistent Object: {0}",
                        new String[]{objId.getId()}, df);
                throw new XCPRuntimeException(
                    "Error occurred while saving changes made to Persistent Object: {0}",
                    new String[]{objId.getId()}, df);
            }

        }
        return false;
    }

}
