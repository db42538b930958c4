/*
 * Wraps the save, checkout, checkin and destroy paths of an aspect-backed data type object in a
 * repository transaction and records each change as an operation in the tracker returned by
 * ObjectChangeTracker.getChangeTracker(). Each public entry point opens a transaction only when
 * none is active and registers XcpTransactionListener on the session. It then adds tracker
 * operations, calls the object's matching doDefault method, and commits only a transaction it
 * opened itself. On failure it rolls back that transaction and hands the exception to
 * Utils.ThrowDfcException. The save, checkout and checkin paths reset the caller's attribute and
 * folder trackers in finally, so the next call starts from empty tracking state.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.handler.ACLHandler;
import com.emc.xcp.runtime.engine.handler.DefaultFolderPathHandler;
import com.emc.xcp.runtime.engine.handler.DefaultValueHandler;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.XcpTransactionListener;
import com.emc.xcp.runtime.engine.tracker.impl.AspectUpdatedOperation;
import com.emc.xcp.runtime.engine.tracker.impl.AttachAspectOperation;
import com.emc.xcp.runtime.engine.tracker.impl.CheckInOperation;
import com.emc.xcp.runtime.engine.tracker.impl.CheckOutOperation;
import com.emc.xcp.runtime.engine.tracker.impl.CreateOperation;
import com.emc.xcp.runtime.engine.tracker.impl.DeleteOperation;
import com.emc.xcp.runtime.engine.tracker.impl.DetachAspectOperation;
import com.emc.xcp.runtime.engine.tracker.impl.LinkOperation;
import com.emc.xcp.runtime.engine.tracker.impl.UnLinkOperation;
import com.emc.xcp.runtime.engine.tracker.impl.UpdateOperation;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DataTypeAspectUtils {    
    
    /**
     * Delegates with isSaveEx false, so the object is written through doDefaultSave.
     */
    public static void xcpSave(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker,
            boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, Set<String> attachAspectSet, Set<String> detachAspectSet, boolean canDefaultSave) throws DfException {
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, false, attachAspectSet, detachAspectSet, canDefaultSave);
    }
    
    /**
     * Same as xcpSave except that isSaveEx is true, so the object is written through
     * doDefaultSaveEx.
     */
    public static void xcpSaveEx(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker,
            boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, Set<String> attachAspectSet, Set<String> detachAspectSet, boolean canDefaultSave)
            throws DfException {
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, true, attachAspectSet, detachAspectSet, canDefaultSave);
    }

    /**
     * A new object gets a default folder, an ACL if none is named, a CreateOperation and, when
     * canDefaultSave is true, default values. An existing object gets one UpdateOperation holding
     * all old values, plus one AspectUpdatedOperation per xCP aspect that had changed attributes.
     * Folder link/unlink and aspect attach/detach operations are added next, all before the
     * default save, so the tracked operations and the repository write fall into the same
     * transaction.
     */
    private static void xcpSave(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker,
            boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, boolean isSaveEx, Set<String> attachAspectSet, Set<String> detachAspectSet, boolean canDefaultSave)
            throws DfException {
        // True only when this call opened the transaction. The commit and rollback below are gated
        // on it, so a transaction opened by an outer caller is left for that caller to finish.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            DataTypeRuntime dataTypeRuntime = RuntimeModelFactory.INSTANCE.getDataTypeRuntime(session, dataTypeAspect);
            XcpTransactionListener.register(session);
            Map<String, Object> oldAttributeValueMap = null;
            if (isNew) {
                DefaultFolderPathHandler.setDefaultFolder(session, dataTypeAspect, dataTypeRuntime);
                // An ACL from the data type runtime is applied only when the object has no ACL
                // name, so an ACL the caller already chose is kept.
                if (StringUtils.isEmpty(dataTypeAspect.getACLName())) {
                    ACLHandler.setACL(dataTypeAspect, dataTypeRuntime);
                }
                final CreateOperation operation = new CreateOperation(dataTypeAspect);
                ObjectChangeTracker.getChangeTracker().add(operation);
                // With canDefaultSave false the object is saved with only the values the caller
                // set.
                if (canDefaultSave) {
                    DefaultValueHandler.setDefaultValues(session, dataTypeAspect);
                }
            } else {
                oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                // separate the xCP aspect properties from the
                // oldAttributeValueMap properties
                Map<String, Object> oldDataTypeAttributeValueMap = new HashMap<>();
                Map<String, Object> oldAspectAttributeValueMap = new HashMap<>();
                // Every old value goes into the data type map, but only keys of the form
                // "aspect.attr" whose prefix passes the xCP aspect query go into the aspect map.
                // For example, keys "title" and "acme.status" both land in the first map, and only
                // "acme.status" lands in the second, if acme is an installed xCP aspect. Each
                // dotted key costs one repository query.
                for (String attr : oldAttributeValueMap.keySet()) {
                    // add all the attributes under oldAttributeValueMap
                    oldDataTypeAttributeValueMap.put(attr, oldAttributeValueMap.get(attr));
                    // add valid xCP's aspect attributes only
                    if (isValidxCPAspectAttr(session, attr)) {
                        oldAspectAttributeValueMap.put(attr, oldAttributeValueMap.get(attr));
                    }
                }

                // The operation gets a read-only view of the fresh copy built above, not the
                // tracker's own map.
                final UpdateOperation operation = new UpdateOperation(dataTypeAspect, Collections.unmodifiableMap(oldDataTypeAttributeValueMap));
                ObjectChangeTracker.getChangeTracker().add(operation);
                createAspectUpdateOperation(dataTypeAspect, oldAspectAttributeValueMap);
            }

            // Link and unlink requests collected by the folder tracker become tracker operations
            // against this same object.
            createFolderOperations(dataTypeAspect, folderTracker);
            createAspectOperation(session, dataTypeAspect, attachAspectSet, detachAspectSet);
            // Chooses doDefaultSaveEx or doDefaultSave depending on which public entry point was
            // called.
            if (isSaveEx)
                dataTypeAspect.doDefaultSaveEx(saveLock, versionLabel, extendedArgs);
            else
                dataTypeAspect.doDefaultSave(saveLock, versionLabel, extendedArgs);
            if (transactionStarted)
                session.commitTrans();
        } catch (Exception e) {
            // Rolls back only a transaction this call opened, then passes the exception to
            // Utils.ThrowDfcException.
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        } finally {
            // Runs on success and failure alike. It empties the caller-owned aspect sets and
            // resets both trackers, so a retried save does not replay old attach/detach requests
            // or stale old values.
            attachAspectSet.clear();
            detachAspectSet.clear();
            attributeChangeTracker.reset();
            folderTracker.reset();
        }
    }

    /**
     * Runs the default checkout first and records a CheckOutOperation only after it returns, so a
     * checkout that throws adds nothing to the tracker. The returned id is whatever
     * doDefaultCheckout produced.
     */
    public static IDfId xcpCheckout(IDfSession session, DataTypeAspect dataTypeAspect, final AttributeChangeTracker attributeChangeTracker, final LinkUnlinkToFolderTracker folderTracker,
            final String versionLabel, final String compoundArchValue, final String specialAppValue, final Object[] extendedArgs) throws DfException {
        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);

        try {
            XcpTransactionListener.register(session);
            newId = dataTypeAspect.doDefaultCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
            final CheckOutOperation operation = new CheckOutOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);
            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        } finally {
            attributeChangeTracker.reset();
            folderTracker.reset();
        }

        return newId;
    }

    /**
     * The checkin creates a new version, which is fetched by its returned id. The update, folder
     * and checkin operations are recorded against that new version object, not against
     * dataTypeAspect.
     */
    public static IDfId xcpCheckin(IDfSession session, DataTypeAspect dataTypeAspect, final AttributeChangeTracker attributeChangeTracker, final LinkUnlinkToFolderTracker folderTracker,
            final boolean keepLock, final String versionLabels, final String oldCompoundArchValue, final String oldSpecialAppValue, final String newCompoundArchValue,
            final String newSpecialAppValue, final Object[] extendedArgs) throws DfException {
        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);
            newId = dataTypeAspect.doDefaultCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue, newSpecialAppValue, extendedArgs);
            IDfPersistentObject newVersionObject = session.getObject(newId);

            // An UpdateOperation is recorded only when the tracker holds old values, so a checkin
            // with no attribute changes adds just folder and checkin operations.
            if (!attributeChangeTracker.getOldAttributeValueMap().isEmpty()) {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();

                final UpdateOperation operation = new UpdateOperation(newVersionObject, Collections.unmodifiableMap(oldAttributeValueMap));
                ObjectChangeTracker.getChangeTracker().add(operation);

                attributeChangeTracker.reset();
            }

            createFolderOperations(newVersionObject, folderTracker);
            final CheckInOperation operation = new CheckInOperation(newVersionObject);
            ObjectChangeTracker.getChangeTracker().add(operation);

            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        } finally {
            attributeChangeTracker.reset();
            folderTracker.reset();
        }

        return newId;
    }

    /**
     * Records the DeleteOperation before doDefaultDestroy runs, while the object still exists.
     * There are no trackers to reset on this path.
     */
    public static void xcpDestroy(final IDfSession session, DataTypeAspect dataTypeAspect, final boolean force, final Object[] extendedArgs) throws DfException {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);
            final DeleteOperation operation = new DeleteOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);

            dataTypeAspect.doDefaultDestroy(force, extendedArgs);
            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
    }

    /**
     * Adds one LinkOperation per linked folder spec and then one UnLinkOperation per unlinked
     * spec. Empty sets add nothing.
     */
    private static void createFolderOperations(IDfPersistentObject persistentObject, LinkUnlinkToFolderTracker folderTracker) throws Exception {
            Set<String> linkedFoldersSet = folderTracker.getLinkedFolderSpecs();
            for (String folderSpec : linkedFoldersSet) {
                LinkOperation operation = new LinkOperation(persistentObject, folderSpec);
                ObjectChangeTracker.getChangeTracker().add(operation);
            }

            Set<String> unlinkedFoldersSet = folderTracker.getUnlinkedFolderSpecs();
            for (String folderSpec : unlinkedFoldersSet) {
                UnLinkOperation operation = new UnLinkOperation(persistentObject, folderSpec);
                ObjectChangeTracker.getChangeTracker().add(operation);
            }
        
    }

    /**
     * Names that fail the xCP aspect query are skipped without error. Each attached xCP aspect is
     * recorded and then gets its default attribute values. Detached aspects are recorded only,
     * with no default handling.
     */
    private static void createAspectOperation(IDfSession session, DataTypeAspect dataTypeAspect, Set<String> attachAspectSet, Set<String> detachAspectSet) throws Exception {
        for (String aspectname : attachAspectSet) {
            if(isValidxCPAspect(session, aspectname)) {
                final ObjectOperation attachAspectOperation = new AttachAspectOperation(dataTypeAspect, aspectname);
                ObjectChangeTracker.getChangeTracker().add(attachAspectOperation);
                // Set the default values if any of the aspect attributes have
                // default values
                DefaultValueHandler.setAspectDefaultValues(session, dataTypeAspect, aspectname);
            }
        }

        for (String aspectname : detachAspectSet) {
            if (isValidxCPAspect(session, aspectname)){
                final ObjectOperation detachAspectOperation = new DetachAspectOperation(dataTypeAspect, aspectname);
                ObjectChangeTracker.getChangeTracker().add(detachAspectOperation);
            }
        }
    }

    /**
     * Groups old values by the aspect prefix before the first dot and records one
     * AspectUpdatedOperation per aspect. For example, "a1.x", "a1.y" and "a2.z" give two
     * operations: a1 with {a1.x, a1.y} and a2 with {a2.z}.
     */
    private static void createAspectUpdateOperation(DataTypeAspect dataTypeAspect, Map<String, Object> oldAspectAttributeValueMap) throws Exception {
        Map<String, Map<String, Object>> aspectNameToAttributeMap = new HashMap<String, Map<String, Object>>();
        for (String attr : oldAspectAttributeValueMap.keySet()) {
            String aspectName = getAspectName(attr);
            if (aspectNameToAttributeMap.containsKey(aspectName)) {
                aspectNameToAttributeMap.get(aspectName).put(attr, oldAspectAttributeValueMap.get(attr));
            } else {
                Map<String, Object> aspectAttrObjectMap = new HashMap<String, Object>();
                aspectAttrObjectMap.put(attr, oldAspectAttributeValueMap.get(attr));
                aspectNameToAttributeMap.put(aspectName, aspectAttrObjectMap);
            }
        }
        
        for(String aspectName: aspectNameToAttributeMap.keySet()){
            final ObjectOperation updateAspectOperation = new AspectUpdatedOperation(dataTypeAspect,aspectName, Collections.unmodifiableMap(aspectNameToAttributeMap.get(aspectName)));
            ObjectChangeTracker.getChangeTracker().add(updateAspectOperation);
        }
    }

    /**
     * Null or empty names return false without a query. Otherwise the result is true when any
     * xcp_artifact_bundle row lists, among its installedobjectid values, the id of a
     * dmc_aspect_type with that object_name. The collection is closed in finally, whether the
     * query returns a row or throws.
     */
    private static boolean isValidxCPAspect(IDfSession session, String aspectName) throws DfException {
        IDfCollection collection = null;

        if (aspectName == null || aspectName.isEmpty()) {
            return false;
        }
        // quotes are doubled so the name stays a DQL string literal
        String query = "select namespace from xcp_artifact_bundle where any installedobjectid in (select r_object_id from dmc_aspect_type where object_name = '" + aspectName.replace("'", "''") + "')";

        try {
            collection = DocbaseUtils.executeQuery(session, query, 0);
            if (collection.next())
                return true;
            else
                return false;
        } finally {
            if (collection != null)
                collection.close();
        }
    }

    /**
     * Only dotted names are checked, and only the text before the first dot is tested, so
     * "acme.info.x" tests aspect "acme". Undotted names return false.
     */
    private static boolean isValidxCPAspectAttr(IDfSession session, String aspectAttr) throws DfException {
        boolean flage = false;
        if (aspectAttr.contains(".")) {
            String aspectName = aspectAttr.substring(0, aspectAttr.indexOf("."));
            flage = isValidxCPAspect(session, aspectName);
        }
        return flage;
    }

    /**
     * Returns the text before the first dot, or null when the name has no dot.
     */
    private static String getAspectName(String aspectAttr) {        
        if (aspectAttr.contains(".")) {
            return aspectAttr.substring(0, aspectAttr.indexOf("."));
        }
        return null;
    }

    /**
     * Adds every name from aspectFrom to aspectTo. Names already present are handled by the target
     * set's own rules.
     */
    public static void populateAspect(Set<String> aspectTo, Set<String> aspectFrom) {
        for (String name : aspectFrom) {
            aspectTo.add(name);
        }
    }
    
}
