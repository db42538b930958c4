/*
 * Adds xCP bookkeeping around the standard sysobject lifecycle by overriding its protected hooks.
 * Attribute edits, folder links and unlinks, and the aspects reported on reinit are recorded in
 * per-instance trackers and sets. Save, checkout and checkin hand these to DataTypeAspectUtils
 * together with this object. The public doDefault* methods run the superclass behavior, so a
 * helper holding this object can still reach it. Relation add and remove calls go through
 * RelationAspectUtils when the relation type is an xCP relation, and to the superclass otherwise.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.util.LocalizedValidationMessage;

import java.util.HashSet;
import java.util.Set;

public class DataTypeAspect extends DfSysObject {

    /**
     * Receives the name of each attribute that is set, inserted into or removed before the
     * superclass makes the change; it is reset on revert and handed to the save, checkout and
     * checkin helpers.
     */
    private AttributeChangeTracker attributeChangeTracker = new AttributeChangeTracker();
    /**
     * Holds the folder paths linked and unlinked on this instance, recorded only after the
     * superclass call succeeds and with aliases resolved.
     */
    private LinkUnlinkToFolderTracker folderTracker = new LinkUnlinkToFolderTracker();
    /**
     * Filled on reinit from the attached-aspect set the framework passes in, then passed to both
     * save helpers.
     */
    private Set<String> attachAspectSet = new HashSet<String>();
    /**
     * Counterpart of attachAspectSet for detached aspects, filled and passed the same way.
     */
    private Set<String> detachAspectSet = new HashSet<String>();

    /**
     * Called when the object is fetched from the Docbase.
     * Collects the attached and detached aspects.
     * @param attachedAspects
     * @param detachedAspects
     * @throws DfException
     */
    @Override
    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects) throws DfException {

        // The superclass reinit runs first; the incoming sets are then handed to populateAspect
        // with this instance's sets as targets.
        super.onObjectReinit(attachedAspects, detachedAspects);
        DataTypeAspectUtils.populateAspect(attachAspectSet, attachedAspects);
        DataTypeAspectUtils.populateAspect(detachAspectSet, detachedAspects);
    }    

    @Override
	protected void doSave(boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException
    {
       	// No superclass save is called here; the helper decides what to do and receives isNew()
       	// and canDefaultSave() as evaluated before it runs.
       	final IDfSession session = getSession();
        DataTypeAspectUtils.xcpSave(session, this, attributeChangeTracker,
                                    folderTracker, isNew(), saveLock, versionLabel,
                                    extendedArgs, attachAspectSet, detachAspectSet, canDefaultSave());
	}

    @Override
    protected synchronized void doSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        final IDfSession session = getSession();
        DataTypeAspectUtils.xcpSaveEx(session, this, attributeChangeTracker, folderTracker, isNew(), keepLock,
            versionLabels, extendedArgs, attachAspectSet, detachAspectSet, canDefaultSave());
    }

    /**
     * Performs the default save of the superclass.
     * @param keepLock
     * @param versionLabels
     * @param extendedArgs
     * @throws DfException
     */
    public void doDefaultSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        super.doSave(keepLock, versionLabels, extendedArgs);
    }

    /**
     * Counterpart of doDefaultSave that runs the superclass doSaveEx without any of the tracking
     * in this class.
     */
    public void doDefaultSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        super.doSaveEx(keepLock, versionLabels, extendedArgs);
    }

    @Override
    protected void doSetString(String attributeName, int valueIndex, String value,
            Object[] extendedArgs) throws DfException {
        // Recorded before the superclass call, so an attribute whose value is rejected is still
        // marked as changed; insert and remove below use the same tracker method.
        attributeChangeTracker.doSetString(this, attributeName);
        try {
            super.doSetString(attributeName, valueIndex, value, extendedArgs);
        } catch (final DfAttributeValueException dfe) {
            final String localizedMessage = LocalizedValidationMessage
                    .getValidationFailureMessage(getSession(), getTypeName(), attributeName, "DFC_OBJECT_BADATTRVALUE", "");
            if(localizedMessage != null) {
                throw new XcpDfAttributeValueException(dfe, localizedMessage);
            }
            else {
                throw dfe;
            }
        }
    }

    @Override
    protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException {
        attributeChangeTracker.doSetString(this, attributeName);
        super.doInsertString(attributeName, valueIndex, value, extendedArgs);
    }

    @Override
    protected void doRemove(String attributeName, int beginIndex, int endIndex,
            Object[] extendedArgs) throws DfException {
        attributeChangeTracker.doSetString(this, attributeName);
        super.doRemove(attributeName, beginIndex, endIndex, extendedArgs);
    }

    @Override
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {
        // Destroy is handed entirely to the helper; doDefaultDestroy below runs the superclass
        // destroy.
        DataTypeAspectUtils.xcpDestroy(getSession(), this, force, extendedArgs);
    }
    public void doDefaultDestroy(boolean force, Object[] extendedArgs) throws DfException {
        super.doDestroy(force, extendedArgs);
    }

    @Override
    protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException {
        // Tracked attribute names are dropped before reverting, so a later save sees no changes
        // from the discarded edits.
        attributeChangeTracker.reset();
        super.doRevert(aclOnly, extendedArgs);
    }

    @Override
    protected void doLink(String folderSpec, Object[] extendedArgs) throws DfException {
        // Linking happens first, so a failed link records nothing. A spec starting with '%' is an
        // alias and is resolved, so the tracker holds the resolved path rather than the alias.
        super.doLink(folderSpec, extendedArgs);
        if(folderSpec.charAt(0) == '%') {
            folderSpec = resolveAlias(folderSpec);
        }
        folderTracker.addLinkedFolder(folderSpec);
    }

    @Override
    protected void doUnlink(String folderSpec, Object[] extendedArgs) throws DfException {
        // Same order as doLink: unlink first, resolve an alias spec, then record the path as
        // unlinked.
        super.doUnlink(folderSpec, extendedArgs);
        if(folderSpec.charAt(0) == '%') {
            folderSpec = resolveAlias(folderSpec);
        }
        folderTracker.addUnlinkedFolder(folderSpec);
    }

    @Override
    protected IDfRelation doAddParentRelative(String relationTypeName, IDfId parentId,
                                              String childLabel, boolean isPermanent,
                                              String description, Object[] extendedArgs)
            throws DfException {
        final IDfSession session = getSession();
        // For an xCP relation type the parent object is fetched only to read its type name, and
        // this object becomes the child entry; childLabel, isPermanent, description and
        // extendedArgs are not passed on this path.
        if(RelationAspectUtils.isXCPRelation(session, relationTypeName)) {
            return RelationAspectUtils.createXCPRelation(session, relationTypeName, new IdTypeEntry(parentId, getSession().getObject(parentId).getType().getName()), new IdTypeEntry(getObjectId(), getTypeName()));
        }
        else {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for add operation", new String[] {relationTypeName}, null);
            return super.doAddParentRelative(relationTypeName, parentId, childLabel, isPermanent, description, extendedArgs);
        }
    }

    @Override
    protected IDfRelation doAddChildRelative(String relationTypeName,
            IDfId childId, String childLabel, boolean isPermanent,
            String description, Object[] extendedArgs) throws DfException {
        final IDfSession session = getSession();
        // Mirror of doAddParentRelative: this object is the parent entry and the child object is
        // fetched for its type name.
        if(RelationAspectUtils.isXCPRelation(session, relationTypeName)) {
            return RelationAspectUtils.createXCPRelation(session, relationTypeName,
                    new IdTypeEntry(getObjectId(), getTypeName()), new IdTypeEntry(childId, getSession().getObject(childId).getType().getName()));
        }
        else {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for add operation", new String[] {relationTypeName}, null);
            return super.doAddChildRelative(relationTypeName, childId, childLabel, isPermanent, description, extendedArgs);
        }
    }

    @Override
    protected void doRemoveChildRelative(String relationTypeName,
            IDfId childId, String childLabel, Object[] extendedArgs)
            throws DfException {
        final IDfSession session = getSession();
        // xCP relations are deleted by parent and child id, with this object as the parent;
        // childLabel and extendedArgs reach only the superclass path.
        if(RelationAspectUtils.isXCPRelation(session, relationTypeName)) {
            RelationAspectUtils.deleteXCPRelation(getSession(), relationTypeName, getObjectId(), childId);
        }
        else {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for remove operation", new String[] {relationTypeName}, null);
            super.doRemoveChildRelative(relationTypeName, childId, childLabel, extendedArgs);
        }
    }

    @Override
    protected void doRemoveParentRelative(String relationTypeName,
            IDfId parentId, String childLabel, Object[] extendedArgs)
            throws DfException {
        final IDfSession session = getSession();
        // Mirror of doRemoveChildRelative, with this object as the child.
        if(RelationAspectUtils.isXCPRelation(session, relationTypeName)) {
            RelationAspectUtils.deleteXCPRelation(getSession(), relationTypeName, parentId, getObjectId());
        }
        else {
            DfLogger.debug(this, "Unable to find relation model for relation type name: {0} for remove operation", new String[] {relationTypeName}, null);
            super.doRemoveParentRelative(relationTypeName, parentId, childLabel, extendedArgs);
        }
    }

    @Override
    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException {
        final IDfSession session = getSession();
        // Checkout goes to the helper with both trackers; doDefaultCheckout runs the superclass
        // checkout.
        return DataTypeAspectUtils.xcpCheckout(session, this, attributeChangeTracker, folderTracker, versionLabel, compoundArchValue, specialAppValue, extendedArgs);
    }


    public IDfId doDefaultCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException{
        return super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
    }

    @Override
    protected synchronized IDfId doCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue,
                                           String oldSpecialAppValue, String newCompoundArchValue,
                                           String newSpecialAppValue, Object[] extendedArgs) throws DfException {
        // Synchronized like doSaveEx; the helper gets both trackers but, unlike the save helpers,
        // not the aspect sets.
        final IDfSession session = getSession();
        return DataTypeAspectUtils.xcpCheckin(session, this, attributeChangeTracker,
                                              folderTracker, keepLock, versionLabels,
                                              oldCompoundArchValue, oldSpecialAppValue,
                                              newCompoundArchValue, newSpecialAppValue, extendedArgs);
    }


    /**
     * Also synchronized, so it waits while another thread holds this object's lock in doCheckin; a
     * call from the same thread proceeds because Java monitors are reentrant.
     */
    public synchronized IDfId doDefaultCheckin(boolean keepLock, String versionLabels,
                                  String oldCompoundArchValue,
                                  String oldSpecialAppValue,
                                  String newCompoundArchValue,
                                  String newSpecialAppValue,
                                  Object[] extendedArgs) throws DfException {
        return super.doCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue,
                               newCompoundArchValue, newSpecialAppValue, extendedArgs);
    }    


    /**
     * The default save applies only to new objects that are not unmaterialized light objects.
     */
    private boolean canDefaultSave() throws DfException {
        // Example: an object already stored gives false from isNew() alone, and a new light object
        // that is still unmaterialized also gives false.
        return isNew() && !isUnmaterializedLightObject();
    }
}
