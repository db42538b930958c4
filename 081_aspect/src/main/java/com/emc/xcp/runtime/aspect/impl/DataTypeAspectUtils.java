/*
 * Wraps the platform's default save, checkout, checkin, destroy and save-as-new calls on aspected
 * data type objects with transaction handling and change tracking. Each public transactional entry
 * point opens a transaction if none is active and registers XcpTransactionListener. It then queues
 * operation records (create, update, link, unlink, attach/detach aspect, checkout, checkin,
 * delete) on the shared ObjectChangeTracker and calls the matching doDefault* method. It commits
 * only when it opened the transaction itself. On any exception it hands rollback to
 * Utils.handleRollbackIfReqd and passes the exception to Utils.ThrowDfcException. Except for
 * destroy, each transactional call resets the caller's attribute and folder trackers in a finally
 * block, and save also empties the caller's aspect sets.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.runtime.aspect.utils.CheckForDataModelXcpness;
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
import com.emc.xcp.runtime.model.impl.runtimemodel.CabinetRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.util.LocalizedValidationMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A utility class for aspected xcp data type objects
 */
public final class DataTypeAspectUtils {

    /**
     * this method does the 'xcp' part of EMCDfcObject.save(session)
     *
     * @throws DfException
     */
    public static void xcpSave(final IDfSession session, DataTypeAspect dataTypeAspect,
                               AttributeChangeTracker attributeChangeTracker,
                               LinkUnlinkToFolderTracker folderTracker, boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, final Set<String> attachAspectSet, final Set<String> detachAspectSet, final boolean canDefaultSave)
            throws DfException {
        // Delegates with isSaveEx false, so the final write goes through doDefaultSave.
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, false, attachAspectSet, detachAspectSet, canDefaultSave);
    }

    public static void xcpSaveEx(final IDfSession session, DataTypeAspect dataTypeAspect,
                                 AttributeChangeTracker attributeChangeTracker,
                                 LinkUnlinkToFolderTracker folderTracker, boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, final Set<String> attachAspectSet, final Set<String> detachAspectSet, final boolean canDefaultSave)
            throws DfException {
        // Same path as xcpSave except isSaveEx is true, so the final write goes through
        // doDefaultSaveEx.
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, true, attachAspectSet, detachAspectSet, canDefaultSave);
    }

    /**
     * Shared body of both saves: default folder, ACL and default values are applied, and every
     * operation is queued, before the default save writes the object.
     */
    private static void xcpSave(final IDfSession session, DataTypeAspect dataTypeAspect,
                                AttributeChangeTracker attributeChangeTracker,
                                LinkUnlinkToFolderTracker folderTracker, boolean isNew, boolean saveLock, String versionLabel, Object[] extendedArgs, final boolean isSaveEx, final Set<String> attachAspectSet, final Set<String> detachAspectSet, final boolean canDefaultSave) throws DfException {
        // True only when this call opened the transaction; it decides whether this call commits,
        // and it is passed to the rollback helper.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);

        try {
            // The runtime model of the object's type supplies the cabinet check and the default
            // folder and ACL rules used on the create path.
            DataTypeRuntime dataTypeRuntime = RuntimeModelFactory.INSTANCE.getDataTypeRuntime(
                    session, dataTypeAspect);

            // Registered before any operation is queued on the change tracker for this save.
            XcpTransactionListener.register(session);

            // Stays null on the create path; only the update path fills it from the attribute
            // tracker.
            Map<String, Object> oldAttributeValueMap = null;

            //figure out folder stuff
            if (isNew) {

                // Cabinets are excluded from default folder assignment.
                if (!(dataTypeRuntime instanceof CabinetRuntime)) {  //cabinets get no default folder
                    DefaultFolderPathHandler.setDefaultFolder(session, dataTypeAspect, dataTypeRuntime);
                }
                //do any default acclabeling stuff
                if (StringUtils.isEmpty(dataTypeAspect.getACLName())) {
                    // A default ACL is applied only when the object has no ACL name yet, so an ACL
                    // already set on the object is kept.
                    ACLHandler.setACL(dataTypeAspect, dataTypeRuntime);
                }
                // New objects get a CreateOperation instead of an UpdateOperation.
                CreateOperation operation = new CreateOperation(dataTypeAspect);
                ObjectChangeTracker.getChangeTracker().add(operation);

                // When canDefaultSave is false, default values are not applied on create.
                if (canDefaultSave)
                    DefaultValueHandler.setDefaultValues(session, dataTypeAspect);

            } else {
                // Holds the prior values of the attributes changed since the last reset, keyed by
                // attribute name.
                oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();

                // The data type map receives every changed attribute, while the aspect map
                // receives only xCP aspect attributes. For example, if two attributes changed and
                // one passes isValidxCPAspectAttr, the UpdateOperation carries both and the aspect
                // map carries one.
                Map<String, Object> oldDataTypeAttributeValueMap = new HashMap<String, Object>();
                Map<String, Object> oldAspectAttributeValueMap = new HashMap<String, Object>();
                for (String attr : oldAttributeValueMap.keySet()) {
                    oldDataTypeAttributeValueMap.put(attr, oldAttributeValueMap.get(attr));
                    if (CheckForDataModelXcpness.isValidxCPAspectAttr(session, attr)) {// Check for XcpAspect attributeS
                        oldAspectAttributeValueMap.put(attr, oldAttributeValueMap.get(attr));
                    }
                }

                // An unmodifiable view is handed to the operation, so later readers cannot change
                // the recorded old values.
                UpdateOperation operation = new UpdateOperation(dataTypeAspect,
                        Collections.unmodifiableMap(oldDataTypeAttributeValueMap));
                ObjectChangeTracker.getChangeTracker().add(operation);

                // No AspectUpdatedOperation is built when none of the changed attributes belongs
                // to an xCP aspect.
                if (!oldAspectAttributeValueMap.isEmpty()) { // Check for aspect update operation
                    createAspectUpdateOperation(dataTypeAspect, oldAspectAttributeValueMap);
                }

            }

            // Folder link and unlink records are queued for both new and existing objects.
            createFolderOperations(dataTypeAspect, folderTracker);
            // Attaching an aspect also applies that aspect's default values, so this must run
            // before the default save for those values to be written.
            createAspectOperation(session, dataTypeAspect, attachAspectSet, detachAspectSet);

            // The flag chosen by the public entry point selects which default save runs; both take
            // the same lock, label and extra arguments.
            if (isSaveEx)
                dataTypeAspect.doDefaultSaveEx(saveLock, versionLabel, extendedArgs);
            else

                dataTypeAspect.doDefaultSave(saveLock, versionLabel, extendedArgs);

            //finally commit the transaction only if this method
            //started it. If its already in progress then somebody
            //else will call commit
            if (transactionStarted) {
                // When this call owns the transaction, the trackers are cleared before commit.
                // When an outer caller owns it, nothing is committed here and only the finally
                // block clears them.
                clearTrackerLists(attributeChangeTracker, folderTracker, attachAspectSet, detachAspectSet);
                session.commitTrans();
            }
        } catch (Exception e) {
            // Rolls back only when this call started the transaction; an outer owner's transaction
            // is left to that owner.
            Utils.handleRollbackIfReqd(session, transactionStarted);

            Utils.ThrowDfcException(e);
        } finally {
            // Runs on success and failure alike, so the caller's trackers and the attach and
            // detach sets it passed in are emptied after every save.
            clearTrackerLists(attributeChangeTracker, folderTracker, attachAspectSet, detachAspectSet);
        }
    }


    /**
     * performes a clean up of all accumulated operations that have been
     * tracked by the various tracker lists. This method clears the tracker
     * lists and the attach and detach aspect sets.
     */
    private static void clearTrackerLists(
            AttributeChangeTracker attributeChangeTracker,
            LinkUnlinkToFolderTracker folderTracker, final Set<String> attachAspectSet, final Set<String> detachAspectSet) {
        // The aspect sets belong to the caller and are emptied in place.
        clearTrackerLists(attributeChangeTracker, folderTracker);
        attachAspectSet.clear();
        detachAspectSet.clear();

    }

    private static void clearTrackerLists(
            AttributeChangeTracker attributeChangeTracker,
            LinkUnlinkToFolderTracker folderTracker) {
        // Resetting both trackers drops pending attribute changes and folder link/unlink specs.
        attributeChangeTracker.reset();
        folderTracker.reset();
    }


    /**
     * Checks out through the default implementation and queues a CheckOutOperation. Pending
     * attribute and folder tracking is discarded rather than turned into operations.
     */
    public static IDfId xcpCheckout(final IDfSession session, DataTypeAspect dataTypeAspect,
                                    AttributeChangeTracker attributeChangeTracker,
                                    LinkUnlinkToFolderTracker folderTracker, String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs
    ) throws DfException {

        // Returned as-is if the checkout body never assigns a new id.
        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {

            XcpTransactionListener.register(session);

            // The CheckOutOperation is queued only after the default checkout returns, so a
            // checkout that throws queues none.
            newId = dataTypeAspect.doDefaultCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
            CheckOutOperation operation = new CheckOutOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);

            //finally commit the transaction only if this method
            //started it. If its already in progress then somebody
            //else will call commit
            if (transactionStarted) {
                // The trackers are cleared even though checkout queues nothing from them; the
                // finally block repeats this for every outcome.
                clearTrackerLists(attributeChangeTracker, folderTracker);
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);

            Utils.ThrowDfcException(e);
        } finally {
            clearTrackerLists(attributeChangeTracker, folderTracker);
        }

        return newId;
    }

    /**
     * Checks in through the default implementation, then queues update, folder and checkin records
     * against the new version object rather than against the aspect passed in.
     */
    public static IDfId xcpCheckin(final IDfSession session, DataTypeAspect dataTypeAspect,
                                   AttributeChangeTracker attributeChangeTracker,
                                   LinkUnlinkToFolderTracker folderTracker, boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs
    ) throws DfException {


        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {


            XcpTransactionListener.register(session);
            newId = dataTypeAspect.doDefaultCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue, newSpecialAppValue, extendedArgs);

            // The new version is fetched by the id returned from checkin, so the queued operations
            // refer to that version.
            IDfPersistentObject newVersionObject = session.getObject(newId);

            // An UpdateOperation is queued only when attributes changed before checkin, carrying
            // their prior values.
            if (!attributeChangeTracker.getOldAttributeValueMap().isEmpty()) {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                UpdateOperation operation = new UpdateOperation(newVersionObject,
                        Collections.unmodifiableMap(oldAttributeValueMap));
                ObjectChangeTracker.getChangeTracker().add(operation);
                // Cleared right after use so the same changes are not recorded again.
                attributeChangeTracker.reset();
            }

            // Pending folder links and unlinks are recorded against the new version.
            createFolderOperations(newVersionObject, folderTracker);
            // The CheckInOperation is queued after any update and folder records for this checkin.
            CheckInOperation operation = new CheckInOperation(newVersionObject);
            ObjectChangeTracker.getChangeTracker().add(operation);


            //finally commit the transaction only if this method
            //started it. If its already in progress then somebody
            //else will call commit
            if (transactionStarted) {
                clearTrackerLists(attributeChangeTracker, folderTracker);
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);

            Utils.ThrowDfcException(e);
        } finally {
            clearTrackerLists(attributeChangeTracker, folderTracker);
        }

        return newId;
    }


    /**
     * this implements the 'xcp' partion of EMCDfcObject.destroy(session)
     *
     * @throws DfException
     */
    public static void xcpDestroy(final IDfSession session, DataTypeAspect dataTypeAspect,
                                  boolean force, Object[] extendedArgs) throws DfException {

        // Destroy uses no trackers, so there is no finally block to reset them.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);

            // The DeleteOperation is queued before doDefaultDestroy runs, while the object is
            // still intact.
            DeleteOperation operation = new DeleteOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);

            dataTypeAspect.doDefaultDestroy(force, extendedArgs);

            // Commits only when this call opened the transaction.
            if (transactionStarted)
                session.commitTrans();

        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
    }


    /**
     * This method creates Operation objects for folder linking and unlinking
     * operations. The Operation objects are then added to the ongoing operation list.
     *
     * @param persistentObject the persistent object
     * @param folderTracker    the folder operation tracker
     * @throws Exception in case of any errors
     */

    private static void createFolderOperations(
            final IDfPersistentObject persistentObject,
            LinkUnlinkToFolderTracker folderTracker) throws Exception {
        //Get the list of folders to which persistentObject is linked
        Set<String> linkedFoldersSet = folderTracker.getLinkedFolderSpecs();
        // One LinkOperation is queued per folder spec the object was linked to since the last
        // reset.
        for (String folderSpec : linkedFoldersSet) {
            LinkOperation operation = new LinkOperation(persistentObject, folderSpec);
            ObjectChangeTracker.getChangeTracker().add(operation);
        }

        // Get the list of folders from which persistentObject is unlinked
        Set<String> unlinkedFoldersSet = folderTracker.getUnlinkedFolderSpecs();
        // One UnLinkOperation is queued per unlinked folder spec, after all link records.
        for (String folderSpec : unlinkedFoldersSet) {
            UnLinkOperation operation = new UnLinkOperation(persistentObject, folderSpec);
            ObjectChangeTracker.getChangeTracker().add(operation);
        }
    }

    /**
     * Only names that pass isXcpAspect produce operations; any other aspect in the sets is
     * ignored.
     */
    private static void createAspectOperation(final IDfSession session, final DataTypeAspect dataTypeAspect, final Set<String> attachAspectSet, final Set<String> detachAspectSet) throws Exception {

        // Each attached xCP aspect is recorded and then has its own default values applied to the
        // object.
        for (String aspectname : attachAspectSet) {
            if (CheckForDataModelXcpness.isXcpAspect(session, aspectname)) {
                ObjectOperation attachAspectOperation = new AttachAspectOperation(dataTypeAspect, aspectname);
                ObjectChangeTracker.getChangeTracker().add(attachAspectOperation);
                //Lets call the default value in case there are values in the aspect defined
                DefaultValueHandler.setAspectDefaultValues(session, dataTypeAspect, aspectname);
            }
        }

        // Detached xCP aspects are only recorded; no values are changed.
        for (String aspectname : detachAspectSet) {
            if (CheckForDataModelXcpness.isXcpAspect(session, aspectname)) {
                ObjectOperation detachAspectOperation = new DetachAspectOperation(dataTypeAspect, aspectname);
                ObjectChangeTracker.getChangeTracker().add(detachAspectOperation);
            }
        }
    }

    /**
     * Groups changed aspect attributes by their aspect and queues one AspectUpdatedOperation per
     * aspect. For example, three attributes where two map to one aspect and one to another yield
     * two operations.
     */
    private static void createAspectUpdateOperation(final DataTypeAspect dataTypeAspect, final Map<String, Object> oldAspectAttributeValueMap) throws Exception {

        Map<String, Map<String, Object>> aspectNameToAttributeMap = new HashMap<String, Map<String, Object>>();

        for (String attr : oldAspectAttributeValueMap.keySet()) {

            // The aspect name derived from each attribute name is the grouping key.
            String aspectName = CheckForDataModelXcpness.getAspectName(attr);
            // An existing group for this aspect is extended; otherwise a new single-entry map
            // starts the group.
            if (aspectNameToAttributeMap.containsKey(aspectName)) {
                aspectNameToAttributeMap.get(aspectName).put(attr, oldAspectAttributeValueMap.get(attr));
            } else {
                Map<String, Object> aspectAttrObjectMap = new HashMap<String, Object>();
                aspectAttrObjectMap.put(attr, oldAspectAttributeValueMap.get(attr));
                aspectNameToAttributeMap.put(aspectName, aspectAttrObjectMap);
            }
        }

        //For each aspect perform an update operation
        for (String aspectName : aspectNameToAttributeMap.keySet()) {
            // Each aspect's map of prior values is wrapped as unmodifiable before being handed to
            // the operation.
            ObjectOperation updateAspectOperation = new AspectUpdatedOperation(dataTypeAspect, aspectName, Collections.unmodifiableMap(aspectNameToAttributeMap.get(aspectName)));
            ObjectChangeTracker.getChangeTracker().add(updateAspectOperation);
        }

    }

    /**
     * Adds every name from aspectFrom into aspectTo; names already present stay once because the
     * target is a Set.
     */
    public static void populateAspect(final Set<String> aspectTo, final Set<String> aspectFrom) {

        for (String name : aspectFrom) {
            aspectTo.add(name);
        }
    }

    /**
     * Copies each string of the IDfList by index into the set, collapsing duplicate names.
     */
    public static void populateAspect(Set<String> attachAspectSet, final IDfList aspects) throws DfException {

        for (int i = 0; i < aspects.getCount(); i++) {
            attachAspectSet.add(aspects.getString(i));
        }

    }

    /**
     * The tracker is told about the attribute before the value is set, so the change is recorded
     * even when the set then throws.
     */
    public static void xcpSetString(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        attributeChangeTracker.doSetString(dataTypeAspect, attributeName);
        try {
            dataTypeAspect.doDefaultSetString(attributeName, valueIndex, value, extendedArgs);
        } catch (DfAttributeValueException dfe) {

            // Looks up a localized validation message for this type and attribute under the bad
            // attribute value key.
            String localizedMessage = LocalizedValidationMessage.getValidationFailureMessage(session, dataTypeAspect.getTypeName(),
                    attributeName, "DFC_OBJECT_BADATTRVALUE", "");

            // When a localized message exists, it wraps the original exception; otherwise the
            // original exception is rethrown unchanged.
            if (localizedMessage != null) {
                throw new XcpDfAttributeValueException(dfe, localizedMessage); //Wrap the original exception with the localized message.
            } else {
                throw dfe; //Throw the original exception
            }
        }

    }

    /**
     * Saves a copy through the default implementation and records folder links for the copy only.
     * Pending attribute changes are not turned into an UpdateOperation.
     */
    public static IDfId xcpSaveAsNew(
            final IDfSession session,
            DataTypeAspect dataTypeAspect,
            AttributeChangeTracker attributeChangeTracker,
            LinkUnlinkToFolderTracker folderTracker,
            final boolean shareContent, final boolean copyRelations, final Object[] extendedArgs)
            throws DfException {
        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);

            // The returned id identifies the new copy, which is then loaded so that folder link
            // records point at it.
            newId = dataTypeAspect.doDefaultSaveAsNew(shareContent, copyRelations, extendedArgs);
            IDfPersistentObject newCopiedObject = session.getObject(newId);

            //reset the unlinked folders as these folders cannot be unlinked
            //for an object not in persistent store
            //and the target folder will already be link to newly created folders

            folderTracker.getUnlinkedFolderSpecs().clear();
            // Only link records can result here, because the unlinked specs were just emptied.
            createFolderOperations(newCopiedObject, folderTracker);

            if (transactionStarted) {
                // Trackers are cleared before commit when this call owns the transaction, and the
                // finally block clears them on every path.
                clearTrackerLists(attributeChangeTracker, folderTracker);
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);

            Utils.ThrowDfcException(e);
        } finally {
            clearTrackerLists(attributeChangeTracker, folderTracker);
        }
        // Returns DF_NULLID if the copy id was never assigned.
        return newId;
    }
}
