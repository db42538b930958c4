/*
 * Persistent object class that sends save, checkout, checkin and destroy through
 * DataTypeAspectUtils, which wraps the default superclass behaviour in a transaction and records
 * change operations. Attribute sets, inserts and removals first capture the old value in an
 * AttributeChangeTracker, and link and unlink calls feed a LinkUnlinkToFolderTracker. Each
 * instance has its own pair of trackers, which the utility methods read and reset. The public
 * doDefault methods expose the superclass implementations, so the utilities can do the real work
 * without re-entering these overrides. Relation add and remove calls go to RelationAspectUtils
 * when it recognises the relation type, and to the superclass otherwise.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.handler.DefaultValueHandler;
import com.emc.xcp.runtime.util.LocalizedValidationMessage;

import java.util.Set;

public class DataTypeAspect extends DfSysObject
{
    /**
     * Holds the old attribute values captured before each first modification. DataTypeAspectUtils
     * clears it after every save, checkout and checkin, and doRevert clears it as well.
     */
    private AttributeChangeTracker attributeChangeTracker;
    /**
     * Holds the net folder link and unlink changes made since the last save or checkin.
     */
    private LinkUnlinkToFolderTracker folderTracker;

    public DataTypeAspect()
    {
        attributeChangeTracker = new AttributeChangeTracker();
        folderTracker = new LinkUnlinkToFolderTracker();
    }

    @Override
    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects) throws DfException
    {
        super.onObjectReinit(attachedAspects, detachedAspects);
        // Default values are applied only to new objects that are not unmaterialized light
        // objects.
        if (isNew() && !isUnmaterializedLightObject())
        {
            DefaultValueHandler.setDefaultValues(getSession(), this);
        }
    }

    @Override
    protected void doSave(boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();
        // isNew() is evaluated here, before the save runs, so the utility can choose between a
        // create operation and an update operation.
        DataTypeAspectUtils.xcpSave(session, this, this.attributeChangeTracker, this.folderTracker, isNew(), saveLock, versionLabel, extendedArgs);
    }

    /**
     * Synchronized on this instance, so two threads calling saveEx on one object run one after the
     * other.
     */
    @Override
    protected synchronized void doSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();
        DataTypeAspectUtils.xcpSaveEx(session, this, this.attributeChangeTracker, this.folderTracker, isNew(), keepLock, versionLabels, extendedArgs);
    }

    /**
     * Runs the superclass save directly. DataTypeAspectUtils calls it after queuing operations,
     * and calling it does not loop back into the overridden doSave.
     */
    public void doDefaultSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {
        super.doSave(keepLock, versionLabels, extendedArgs);
    }
    
    public void doDefaultSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {
        super.doSaveEx(keepLock, versionLabels, extendedArgs);
    }

    @Override
    protected void doSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException
    {
        // Captures the old value before the superclass changes it. The tracker ignores attributes
        // it has already captured.
        this.attributeChangeTracker.doSetString(this, attributeName);
        // Catch DfAttributeValueException thrown from lower layers and provide a localized error message
        try
        {
            super.doSetString(attributeName, valueIndex, value, extendedArgs);
        }
        catch (DfAttributeValueException dfe)
        {
            // Looks up a localized message for this type and attribute under the key
            // "DFC_OBJECT_BADATTRVALUE". If the lookup returns null, the original exception is
            // rethrown unchanged.
            String localizedMessage = LocalizedValidationMessage.getValidationFailureMessage(this.getSession(), this.getTypeName(), attributeName, "DFC_OBJECT_BADATTRVALUE","");
            if (localizedMessage != null)
            {
                throw new XcpDfAttributeValueException(dfe, localizedMessage);
            }
            throw dfe;
        }
    }

    @Override
    protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException
    {
        // Inserts and removals record the old value in the same way, because both change the
        // attribute's values.
        this.attributeChangeTracker.doSetString(this, attributeName);
        super.doInsertString(attributeName, valueIndex, value, extendedArgs);
    }

    @Override
    protected void doRemove(String attributeName, int beginIndex, int endIndex, Object[] extendedArgs) throws DfException
    {
        this.attributeChangeTracker.doSetString(this, attributeName);
        super.doRemove(attributeName, beginIndex, endIndex, extendedArgs);
    }

    @Override
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException
    {
        // The delete operation is recorded inside a transaction before the default destroy runs.
        DataTypeAspectUtils.xcpDestroy(getSession(), this, force, extendedArgs);
    }

    public void doDefaultDestroy(boolean force, Object[] extendedArgs) throws DfException
    {
        super.doDestroy(force, extendedArgs);
    }

    @Override
    protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException
    {
        // Captured old values are discarded before the superclass revert, because the object is
        // going back to its stored state.
        this.attributeChangeTracker.reset();
        super.doRevert(aclOnly, extendedArgs);
    }

    @Override
    protected void doLink(String folderSpec, Object[] extendedArgs) throws DfException
    {
        // The default link runs first, so a link that throws is never tracked.
        super.doLink(folderSpec, extendedArgs);

        // A folder spec that starts with '%' is resolved before tracking, so a later unlink of the
        // same alias cancels this link. charAt(0) needs a non-empty spec.
        if (folderSpec.charAt(0) == '%')
        {
            folderSpec = resolveAlias(folderSpec);
        }
        this.folderTracker.addLinkedFolder(folderSpec);
    }

    @Override
    protected void doUnlink(String folderSpec, Object[] extendedArgs) throws DfException
    {
        // Mirrors doLink: the default unlink runs first, then alias resolution, then tracking,
        // which cancels a pending link of the same folder.
        super.doUnlink(folderSpec, extendedArgs);
        if (folderSpec.charAt(0) == '%')
        {
            folderSpec = resolveAlias(folderSpec);
        }

        this.folderTracker.addUnlinkedFolder(folderSpec);
    }

    @Override
    protected IDfRelation doAddParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();

        // For relation types known to RelationAspectUtils, the relation is created there with this
        // object, and its type name, as the child. The parent entry carries only an id.
        if (RelationAspectUtils.isXCPRelation(session, relationTypeName))
        {
            return RelationAspectUtils.createXCPRelation(session, relationTypeName, new IdTypeEntry(parentId), new IdTypeEntry(getObjectId(), getTypeName()));
        }

        DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for add operation", new String[] { relationTypeName }, null);

        return super.doAddParentRelative(relationTypeName, parentId, childLabel, isPermanent, description, extendedArgs);
    }

    @Override
    protected IDfRelation doAddChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();

        if (RelationAspectUtils.isXCPRelation(session, relationTypeName))
        {
            // The reverse of the parent case: this object, with its type name, is the parent.
            return RelationAspectUtils.createXCPRelation(session, relationTypeName, new IdTypeEntry(getObjectId(), getTypeName()), new IdTypeEntry(childId));
        }

        DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for add operation", new String[] { relationTypeName }, null);

        return super.doAddChildRelative(relationTypeName, childId, childLabel, isPermanent, description, extendedArgs);
    }

    @Override
    protected void doRemoveChildRelative(String relationTypeName, IDfId childId, String childLabel, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();

        // Known relation types are deleted by parent and child id. childLabel and extendedArgs are
        // passed only on the superclass path.
        if (RelationAspectUtils.isXCPRelation(session, relationTypeName))
        {
            RelationAspectUtils.deleteXCPRelation(getSession(), relationTypeName, getObjectId(), childId);
        }
        else
        {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for remove operation", new String[] { relationTypeName }, null);

            super.doRemoveChildRelative(relationTypeName, childId, childLabel, extendedArgs);
        }
    }

    @Override
    protected void doRemoveParentRelative(String relationTypeName, IDfId parentId, String childLabel, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();

        if (RelationAspectUtils.isXCPRelation(session, relationTypeName))
        {
            RelationAspectUtils.deleteXCPRelation(getSession(), relationTypeName, parentId, getObjectId());
        }
        else
        {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for remove operation", new String[] { relationTypeName }, null);

            super.doRemoveParentRelative(relationTypeName, parentId, childLabel, extendedArgs);
        }
    }

    @Override
    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();
        // Both trackers are cleared after checkout, so changes captured before it are not reported
        // by a later save.
        return DataTypeAspectUtils.xcpCheckout(session, this, this.attributeChangeTracker, this.folderTracker, versionLabel, compoundArchValue, specialAppValue, extendedArgs);
    }

    public IDfId doDefaultCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException
    {
        return super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
    }

    @Override
    protected synchronized IDfId doCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue,
            String newSpecialAppValue, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();
        // A checkin can queue an update for pending attribute changes, then the folder changes,
        // then the checkin itself.
        return DataTypeAspectUtils.xcpCheckin(session, this, this.attributeChangeTracker, this.folderTracker, keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue,
                newCompoundArchValue, newSpecialAppValue, extendedArgs);
    }

    /**
     * Also synchronized. Called from doCheckin on the same thread, the reentrant monitor does not
     * block.
     */
    public synchronized IDfId doDefaultCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue,
            String newSpecialAppValue, Object[] extendedArgs) throws DfException
    {
        return super.doCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue, newSpecialAppValue, extendedArgs);
    }
}
