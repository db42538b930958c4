/*
 * Routes the persistence hooks of a repository sys object (save, checkout, checkin, save-as-new,
 * destroy, revert, attribute edits, folder links and relations) either to xCP-specific handling or
 * to the plain superclass behaviour. Most hooks ask CheckForDataModelXcpness.isXcpDataType whether
 * this object is an xCP data type and, if so, delegate to DataTypeAspectUtils with the
 * per-instance trackers; relation hooks decide instead by RelationAspectUtils.isXCPRelation on the
 * relation type. Between operations, the trackers collect changed attribute names and linked or
 * unlinked folder paths, and reinit collects aspect names that save later receives. The public
 * doDefault* methods expose the superclass operations outside this class.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.aspect.utils.CheckForDataModelXcpness;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.CabinetRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.FolderRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.HashSet;
import java.util.Set;

public class DataTypeAspect extends DfSysObject {

	/**
	 * Collects the names of attributes touched on an xCP data type: by set, insert and remove
	 * calls, and by the system-attribute list added before save and checkin. Revert resets it, and
	 * it is passed to the xCP save, saveEx, checkout, checkin and save-as-new paths.
	 */
	private AttributeChangeTracker attributeChangeTracker = new AttributeChangeTracker();
	/**
	 * Records folder paths this object was linked to or unlinked from, with '%' alias paths
	 * already resolved, for the xCP save, checkout, checkin and save-as-new paths.
	 */
	private LinkUnlinkToFolderTracker folderTracker = new LinkUnlinkToFolderTracker();

	/**
	 * Aspect names gathered in onObjectReinit and passed to both xCP save paths.
	 */
	private Set<String> attachAspectSet = new HashSet<String>();
	private Set<String> detachAspectSet = new HashSet<String>();

	private final static String R_VERSION_LABEL = "r_version_label";
	private final static String R_LOCK_OWNER = "r_lock_owner";

	/**
	 * @see com.seldevia.fc.client.DfPersistentObject#onObjectReinit(Set,Set)
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void onObjectReinit(Set<String> attachedAspects,
			Set<String> detachedAspects) throws DfException {
		// The base reinit runs before any aspect names are collected here.
		super.onObjectReinit(attachedAspects, detachedAspects);
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			DataTypeAspectUtils.populateAspect(attachAspectSet, attachedAspects);
			DataTypeAspectUtils.populateAspect(detachAspectSet, detachedAspects);
		}

		// Runs regardless of the xCP check: when reinit reports no attached aspects but the object
		// already carries some, the current aspect list is copied into the attach set, e.g. an
		// empty attachedAspects with two aspects on the object feeds those two names to
		// populateAspect.
		if(attachedAspects.size() == 0 && getAspects().getCount() > 0){
			DataTypeAspectUtils.populateAspect(attachAspectSet, getAspects());
		}
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doSave(boolean, String,
	 *      Object[])
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void doSave(boolean saveLock, String versionLabel, Object[] extendedArgs)
			throws DfException {
		IDfSession session = getSession();
		if (CheckForDataModelXcpness.isXcpDataType(session, this)) {
			// Only the plain save adds the system attributes here; doSaveEx below goes to
			// xcpSaveEx without them.
			populateAttributeChangeTrackerWithSystemAttributes();
			// canDefaultSave() is evaluated now, so it reflects whether the object is new before
			// the save runs.
			DataTypeAspectUtils.xcpSave(session, this, attributeChangeTracker,
										folderTracker, isNew(), saveLock, versionLabel, extendedArgs,
										attachAspectSet,detachAspectSet,canDefaultSave());
		} else {
			doDefaultSave(saveLock, versionLabel, extendedArgs);
		}
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doSaveEx(boolean, String,
	 *      Object[])
	 */
	@Override
	protected synchronized void doSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs)
			throws DfException {
		IDfSession session = getSession();
		if (CheckForDataModelXcpness.isXcpDataType(session, this)) {
			DataTypeAspectUtils.xcpSaveEx(session, this, attributeChangeTracker,
					folderTracker, isNew(), keepLock, versionLabels, extendedArgs,
					attachAspectSet,detachAspectSet,canDefaultSave());
		} else {
			doDefaultSaveEx(keepLock, versionLabels,extendedArgs);
		}
	}

	/**
	 * Public entry to the superclass save, bypassing the xCP routing in doSave.
	 */
	public void doDefaultSave(boolean keepLock, String versionLabels, Object[] extendedArgs)
			throws DfException {
		super.doSave(keepLock, versionLabels, extendedArgs);
	}

	public void doDefaultSaveEx(boolean keepLock, String versionLabels, Object[] extendedArgs)
			throws DfException {
	    super.doSaveEx(keepLock, versionLabels, extendedArgs);
	  }

	/**
	 * @see com.seldevia.fc.client.DfPersistentObject#doSetString
	 */
	@Override
	protected void doSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs)
			throws DfException {
		// todo: how about setString on r_object_id
		// todo : consider special case of a transient object
		// todo 2to1 : note for attribute changes any modifications to
		// existing
		// set methods will
		// require new set methods.
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			// The same session is fetched again for the xCP setter, which receives the tracker so
			// it can record the attribute.
			DataTypeAspectUtils.xcpSetString(getSession(), this, attributeChangeTracker,
										attributeName, valueIndex, value, extendedArgs);
		} else {
			doDefaultSetString(attributeName, valueIndex, value, extendedArgs);
		}
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doInsertString
	 */
	@Override
	protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs)
			throws DfException {
		// for time being; not going to handle adding values to existing
		// attributes.
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			// Insertions are recorded through the same tracker call as a set; the value itself is
			// always inserted by the superclass, on xCP types too.
			attributeChangeTracker.doSetString(this, attributeName);
		}
		super.doInsertString(attributeName, valueIndex, value, extendedArgs);
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doRemove
	 */
	@Override
	protected void doRemove(String attributeName, int beginIndex, int endIndex, Object[] extendedArgs)
			throws DfException {
		// for time being; not going to handle removing values to existing
		// attributes.
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			// As with insert, only the attribute name is recorded and the removal is always done
			// by the superclass.
			attributeChangeTracker.doSetString(this, attributeName);
		}
		super.doRemove(attributeName, beginIndex, endIndex, extendedArgs);
	}

	/**
	 * @see com.seldevia.fc.client.DfPersistentObject#doDestroy
	 */
	@Override
	protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {

		// A forced destroy always takes the superclass path, even for xCP data types; only a
		// non-forced destroy reaches xcpDestroy.
		if (!force && CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			DataTypeAspectUtils.xcpDestroy(getSession(), this, force, extendedArgs);
		} else {
			doDefaultDestroy(force, extendedArgs);
		}
	}

	public void doDefaultDestroy(boolean force, Object[] extendedArgs) throws DfException {
		super.doDestroy(force, extendedArgs);
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doRevert
	 */
	@Override
	protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException {

		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			// Tracked changes are dropped before the superclass restores the stored values, so a
			// later save does not treat reverted attributes as changed.
			attributeChangeTracker.reset();
		}
		super.doRevert(aclOnly, extendedArgs);
	}

	@Override
	protected void doLink(String folderPath, Object[] extendedArgs) throws DfException {
		// The superclass link runs first, so a path is tracked only after that call returns
		// without an exception.
		super.doLink(folderPath, extendedArgs);
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			// A path beginning with '%' is an alias; it is resolved to a concrete path before
			// being recorded.
			if ('%' == folderPath.charAt(0)) {
				folderPath = resolveAlias(folderPath);
			}
			folderTracker.addLinkedFolder(folderPath);
		}
	}

	@Override
	protected void doUnlink(String pathname, Object[] extendedArgs) throws DfException {
		// Mirrors doLink: the unlink happens first, then the resolved path is recorded as
		// unlinked.
		super.doUnlink(pathname, extendedArgs);
		if (CheckForDataModelXcpness.isXcpDataType(getSession(), this)) {
			if ('%' == pathname.charAt(0)) {
				pathname = resolveAlias(pathname);
			}
			folderTracker.addUnlinkedFolder(pathname);
		}
	}

	@Override
	protected IDfRelation doAddParentRelative(String relationType, IDfId parentId, String childLabel, boolean permanentLink, String description, Object[] extendedArgs) throws DfException {

		IDfSession session = getSession();
		// This hook depends on the relation type, not on whether this object is an xCP data type.
		// The parent object is fetched only to read its type name; this object becomes the child
		// entry. childLabel, permanentLink, description and extendedArgs are not passed on the xCP
		// path.
		if (RelationAspectUtils.isXCPRelation(session, relationType)) {
			return RelationAspectUtils.createXCPRelation(session, relationType,
					new IdTypeEntry(parentId, getSession().getObject(parentId).getType().getName()), new IdTypeEntry(getObjectId(), getTypeName()));
		} else {
			DfLogger.debug(this,
					"Unable to find relation model for relation type name: {0} for add operation",
					new String[] { relationType }, null);
			return super.doAddParentRelative(relationType, parentId, childLabel, permanentLink, description, extendedArgs);
		}

	}

	@Override
	protected IDfRelation doAddChildRelative(String relationType, IDfId childId,
			String childLabel, boolean permanentLink, String description, Object[] extendedArgs) throws DfException {

		IDfSession session = getSession();
		if (RelationAspectUtils.isXCPRelation(session, relationType)) {
			// The roles are reversed from doAddParentRelative: this object is the parent entry and
			// the fetched child supplies its own type name.
			return RelationAspectUtils.createXCPRelation(session, relationType, new IdTypeEntry(getObjectId(), getTypeName()),
					new IdTypeEntry(childId, getSession().getObject(childId).getType().getName()));
		} else {
			DfLogger.debug(this,
					"Unable to find relation model for relation type name: {0} for add operation",
					new String[] { relationType }, null);
			return super.doAddChildRelative(relationType, childId, childLabel, permanentLink, description, extendedArgs);
		}
	}

	@Override
	protected void doRemoveChildRelative(String relationType, IDfId childId, String childLabel, Object[] extendedArgs) throws DfException {
		IDfSession session = getSession();
		if (RelationAspectUtils.isXCPRelation(session, relationType)) {
			// The xCP relation is removed by parent id and child id only, so childLabel and
			// extendedArgs are not passed.
			RelationAspectUtils.deleteXCPRelation(getSession(), relationType, getObjectId(), childId);
		} else {
			DfLogger.debug(this,
					"Unable to find relation model for relation type name: {0} for remove operation",
					new String[] { relationType }, null);
			super.doRemoveChildRelative(relationType, childId, childLabel,extendedArgs);
		}
	}

	@Override
	protected void doRemoveParentRelative(String relationType, IDfId parentId, String childLabel, Object[] extendedArgs) throws DfException {

		IDfSession session = getSession();
		if (RelationAspectUtils.isXCPRelation(session, relationType)) {
			// Argument order is parent first, so the given parent id precedes this object's id.
			RelationAspectUtils.deleteXCPRelation(getSession(), relationType, parentId, getObjectId());
		} else {
			DfLogger.debug(this,
					"Unable to find relation model for relation type name: {0} for remove operation",
					new String[] { relationType }, null);
			super.doRemoveParentRelative(relationType, parentId, childLabel,extendedArgs);
		}
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doCheckout
	 */
	@Override
	protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs) throws DfException {
		
		IDfSession session = getSession();
		IDfId newObjectId = null;
		if (CheckForDataModelXcpness.isXcpDataType(session, this)) {
			// Both trackers are handed to the xCP checkout; no system attributes are added on this
			// path.
			newObjectId = DataTypeAspectUtils.xcpCheckout(session, this, attributeChangeTracker, folderTracker,
					versionLabel, compoundArchValue, specialAppValue, extendedArgs);
		} else {
			newObjectId = doDefaultCheckout(versionLabel,compoundArchValue,specialAppValue, extendedArgs);
		}
		return newObjectId;
	}

	public IDfId doDefaultCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[] extendedArgs)
			throws DfException {
		return super.doCheckout(versionLabel, compoundArchValue, specialAppValue,extendedArgs);
	}

	/**
	 * @see com.seldevia.fc.client.DfSysObject#doCheckin
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected synchronized IDfId doCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue,
					String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs) throws DfException {
		IDfSession session = getSession();
		IDfId newObjectId = null;
		if (CheckForDataModelXcpness.isXcpDataType(session, this)) {
			// As in doSave, the system attributes are recorded before the xCP checkin uses the
			// tracker.
			populateAttributeChangeTrackerWithSystemAttributes();
			newObjectId = DataTypeAspectUtils.xcpCheckin(session, this, attributeChangeTracker,
														folderTracker,keepLock, versionLabels, oldCompoundArchValue,
														oldSpecialAppValue,newCompoundArchValue,newSpecialAppValue,extendedArgs);
		} else {
			newObjectId = doDefaultCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue,newSpecialAppValue, extendedArgs);
		}
		return newObjectId;
	}

	public synchronized IDfId doDefaultCheckin(boolean keepLock, String versionLabels, String oldCompoundArchValue,
										String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue, Object[] extendedArgs) throws DfException {
		return super.doCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue, newSpecialAppValue,extendedArgs);
	}

	/**
	 * True only for a new object that is not an unmaterialized light object.
	 */
	private boolean canDefaultSave() throws DfException {
		return isNew() && !isUnmaterializedLightObject();
	}

	public void doDefaultSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs)
			throws DfException {
		super.doSetString(attributeName, valueIndex, value, extendedArgs);

	}

	@Override
	public IDfId doSaveAsNew(boolean shareContent, boolean copyRelations, Object[] extendedArgs) throws DfException {
		IDfSession session = getSession();
		IDfId newObjectId = null;
		// The xCP save-as-new receives the trackers without the system attributes being added
		// first.
		if (CheckForDataModelXcpness.isXcpDataType(session, this)) {
			newObjectId = DataTypeAspectUtils.xcpSaveAsNew(session, this, attributeChangeTracker, folderTracker,
															shareContent, copyRelations, extendedArgs);
		} else {
			newObjectId = doDefaultSaveAsNew(shareContent, copyRelations, extendedArgs);
		}
		return newObjectId;
	}

    public synchronized IDfId doDefaultSaveAsNew(boolean shareContent, boolean copyRelations, Object[] extendedArgs) throws DfException {
    	return super.doSaveAsNew(shareContent, copyRelations, extendedArgs);
    }

    /**
     * Marks the repository-maintained attributes as changed so the xCP save and checkin paths see
     * them together with the user edits. Any failure, including a DfException, is rethrown as an
     * unchecked RuntimeException with the cause attached.
     */
    private void populateAttributeChangeTrackerWithSystemAttributes(){
		try {
    		// The runtime model is looked up only to decide below whether r_folder_path also
    		// applies.
    		DataTypeRuntime dataTypeRuntime = RuntimeModelFactory.INSTANCE.getDataTypeRuntime(getSession(),this);
			attributeChangeTracker.doSetString(this, R_LOCK_OWNER);
			attributeChangeTracker.doSetString(this, "r_lock_date");
			attributeChangeTracker.doSetString(this, "r_content_size");
			attributeChangeTracker.doSetString(this, R_VERSION_LABEL);
			attributeChangeTracker.doSetString(this, "r_creation_date");
			attributeChangeTracker.doSetString(this, "r_creator_name");
			attributeChangeTracker.doSetString(this, "r_object_type");
			attributeChangeTracker.doSetString(this, "r_link_cnt");
			attributeChangeTracker.doSetString(this, "r_modify_date");
			attributeChangeTracker.doSetString(this, "r_modifier");
			// r_folder_path is added only when the runtime model is a CabinetRuntime or a
			// FolderRuntime.
			if((dataTypeRuntime instanceof CabinetRuntime) || (dataTypeRuntime instanceof FolderRuntime)) {
				attributeChangeTracker.doSetString(this, "r_folder_path");
			}
			// The type category is read from the repository type of this object's type name.
			IDfType type = getSession().getType(this.getTypeName());
	        int category = type.getInt("type_category");
	        // sharing attributes depend on the type category
	        if(category == 2) {
				attributeChangeTracker.doSetString(this, "i_sharing_type");
			}
	        if(category == 4) {
				attributeChangeTracker.doSetString(this, "i_sharing_type");
				attributeChangeTracker.doSetString(this, "i_sharing_parent");
			}
		} catch(Exception e) {
			throw new RuntimeException("Exception occured while adding system attributes to attributeChangeTracker.",e);
		}
	}

}
