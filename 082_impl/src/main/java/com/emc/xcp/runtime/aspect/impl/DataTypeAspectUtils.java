/*
 * Static steps behind the DataTypeAspect hooks. Each operation opens a session transaction if none
 * is active, registers the XcpTransactionListener, adds ObjectOperation records to the tracker
 * from ObjectChangeTracker.getChangeTracker() and calls the aspect's doDefault method for the real
 * work. A transaction started here is committed on success; on any exception Utils handles the
 * rollback and the error is passed to Utils.ThrowDfcException. Save, checkout and checkin clear
 * both trackers in a finally block, so captured changes never last beyond one operation, whether
 * it succeeds or fails.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.handler.ACLHandler;
import com.emc.xcp.runtime.engine.handler.DefaultFolderPathHandler;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.XcpTransactionListener;
import com.emc.xcp.runtime.engine.tracker.impl.CheckInOperation;
import com.emc.xcp.runtime.engine.tracker.impl.CheckOutOperation;
import com.emc.xcp.runtime.engine.tracker.impl.CreateOperation;
import com.emc.xcp.runtime.engine.tracker.impl.DeleteOperation;
import com.emc.xcp.runtime.engine.tracker.impl.LinkOperation;
import com.emc.xcp.runtime.engine.tracker.impl.UnLinkOperation;
import com.emc.xcp.runtime.engine.tracker.impl.UpdateOperation;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DataTypeAspectUtils
{
    public static void xcpSave(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker, boolean isNew,
            boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException
    {
        // Plain save and saveEx share one implementation, and the last flag picks which default
        // save runs.
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, false);
    }

    public static void xcpSaveEx(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker, boolean isNew,
            boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException
    {
        xcpSave(session, dataTypeAspect, attributeChangeTracker, folderTracker, isNew, saveLock, versionLabel, extendedArgs, true);
    }

    private static void xcpSave(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker, boolean isNew,
            boolean saveLock, String versionLabel, Object[] extendedArgs, boolean isSaveEx) throws DfException
    {
        // True only when this call began the transaction. A transaction opened by an outer caller
        // is left for that caller to commit or roll back.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            // Fetched before the branch, because the new-object path needs it for the default
            // folder and the ACL.
            DataTypeRuntime dataTypeRuntime = RuntimeModelFactory.INSTANCE.getDataTypeRuntime(session, dataTypeAspect);
            XcpTransactionListener.register(session);

            ObjectOperation operation;

            // A new object gets a default folder, and an ACL only when its ACL name is empty,
            // before a create operation is recorded.
            if (isNew)
            {
                DefaultFolderPathHandler.setDefaultFolder(session, dataTypeAspect, dataTypeRuntime);
                if (StringUtils.isEmpty(dataTypeAspect.getACLName()))
                {
                    ACLHandler.setACL(dataTypeAspect, dataTypeRuntime);
                }
                operation = new CreateOperation(dataTypeAspect);
            }
            else
            {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                // An update carries a read-only view of the old values captured since the last
                // reset.
                operation = new UpdateOperation(dataTypeAspect, Collections.unmodifiableMap(oldAttributeValueMap));
            }

            // Operations are queued before the default save runs, so they are already in the
            // tracker if the save throws.
            ObjectChangeTracker.getChangeTracker().add(operation);
            createFolderOperations(dataTypeAspect, folderTracker);
            if (isSaveEx)
            {
                dataTypeAspect.doDefaultSaveEx(saveLock, versionLabel, extendedArgs);
            }
            else
            {
                dataTypeAspect.doDefaultSave(saveLock, versionLabel, extendedArgs);
            }
            // Commits only when this call opened the transaction.
            if (transactionStarted)
                session.commitTrans();
        }
        catch (Exception e)
        {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
        finally
        {
            // Runs on success and on failure alike, so a failed save also discards the captured
            // changes.
            attributeChangeTracker.reset();
            folderTracker.reset();
        }
    }

    public static IDfId xcpCheckout(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker,
            String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException
    {
        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            XcpTransactionListener.register(session);
            // Unlike save, the default checkout runs first, and the CheckOutOperation is queued
            // only after it returns.
            newId = dataTypeAspect.doDefaultCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
            CheckOutOperation operation = new CheckOutOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);
            if (transactionStarted)
                session.commitTrans();
        }
        catch (Exception e)
        {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
        finally
        {
            attributeChangeTracker.reset();
            folderTracker.reset();
        }
        return newId;
    }

    public static IDfId xcpCheckin(IDfSession session, DataTypeAspect dataTypeAspect, AttributeChangeTracker attributeChangeTracker, LinkUnlinkToFolderTracker folderTracker, boolean keepLock,
            String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs) throws DfException
    {

        IDfId newId = DfId.DF_NULLID;
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            XcpTransactionListener.register(session);
            newId = dataTypeAspect.doDefaultCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue, newSpecialAppValue, extendedArgs);

            // Attribute changes captured before checkin are reported as an UpdateOperation ahead
            // of the CheckInOperation. When none were captured, no update is queued.
            if (!attributeChangeTracker.getOldAttributeValueMap().isEmpty())
            {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                UpdateOperation operation = new UpdateOperation(dataTypeAspect, Collections.unmodifiableMap(oldAttributeValueMap));
                ObjectChangeTracker.getChangeTracker().add(operation);
                attributeChangeTracker.reset();
            }
            // Folder operations are queued between the update and the checkin, giving the order
            // update, links, unlinks, checkin.
            createFolderOperations(dataTypeAspect, folderTracker);
            CheckInOperation operation = new CheckInOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);

            if (transactionStarted)
                session.commitTrans();
        }
        catch (Exception e)
        {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
        finally
        {
            attributeChangeTracker.reset();
            folderTracker.reset();
        }
        return newId;
    }

    public static void xcpDestroy(IDfSession session, DataTypeAspect dataTypeAspect, boolean force, Object[] extendedArgs) throws DfException
    {
        // Destroy touches no tracker, and the delete operation is queued before the default
        // destroy runs.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            XcpTransactionListener.register(session);
            DeleteOperation operation = new DeleteOperation(dataTypeAspect);
            ObjectChangeTracker.getChangeTracker().add(operation);
            dataTypeAspect.doDefaultDestroy(force, extendedArgs);
            if (transactionStarted)
                session.commitTrans();
        }
        catch (Exception e)
        {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            Utils.ThrowDfcException(e);
        }
    }

    /**
     * Queues one LinkOperation for each net linked folder, then one UnLinkOperation for each net
     * unlinked folder, with no set order within each group. For example, linking "/A" and then
     * unlinking it leaves both sets empty, so nothing is queued.
     */
    private static void createFolderOperations(final DataTypeAspect dataTypeAspect, final LinkUnlinkToFolderTracker folderTracker) throws Exception
    {
        Set<String> linkedFoldersSet = folderTracker.getLinkedFolderSpecs();
        for (String folderSpec : linkedFoldersSet)
        {
            LinkOperation operation = new LinkOperation(dataTypeAspect, folderSpec);
            ObjectChangeTracker.getChangeTracker().add(operation);
        }

        Set<String> unlinkedFoldersSet = folderTracker.getUnlinkedFolderSpecs();
        for (String folderSpec : unlinkedFoldersSet)
        {
            UnLinkOperation operation = new UnLinkOperation(dataTypeAspect, folderSpec);
            ObjectChangeTracker.getChangeTracker().add(operation);
        }
    }
}
