/*
 * Abstract base for domain objects, holding an id, a name, a filter, an ACL name, folder
 * references and two flags. Identity rests on id and name only: equals and hashCode ignore the
 * other fields, and a null name counts as an empty one in both.
 */
package com.emc.xcp.bam.bamcommon.domain;

import com.emc.xcp.bam.bamcommon.domain.dctm.DmFolderDO;
import com.emc.xcp.bam.bamcommon.filter.model.Filter;

import java.io.Serializable;

/**
 * Common base of the domain objects: id, name, filter, ACL name and folder
 * related properties.
 */
public abstract class RootDO implements Serializable, Cloneable {

	private ObjectID id;
	private String name;
	private Filter filter;
	private String aclName;
	private DmFolderDO dmFolder;
	private ObjectID linkedFolder;
	/**
	 * Starts false and is the only flag that toString prints besides id and name.
	 */
	private boolean isPopulateFolder = false;
	/**
	 * Boxed, so a caller may set null through the setter; starts false.
	 */
	private Boolean markForDelete = false;

	public Filter getFilter() {
		return filter;
	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	public RootDO() {
	}

	public RootDO(ObjectID objectId) {
		this();
		this.id = objectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ObjectID getId() {
		return id;
	}

	public void setId(ObjectID id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// A null name prints as empty, so it reads the same as an empty name.
		return "[id=" + id + ",name=" + (name == null ? "" : name) + ", populateFolder= " + isPopulateFolder + "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof RootDO) {
			RootDO root = (RootDO) obj;
			// Null names are mapped to empty strings so that a null name and an empty name compare
			// equal.
			String thisName = (name == null ? "" : name);
			String objName = (root.name == null ? "" : root.name);

			return (this.id == null ? root.id == null : this.id.equals(root.id)) && thisName.equals(objName);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		final int P = 31;
		// Example: a null id and the name "a" give 31 + 97 * 19 = 1874; a null or empty name both
		// add 19, which keeps the hash in step with equals.
		int hc = (id == null ? P : id.hashCode() * P);
		if (name == null || name.isEmpty()) {
			hc += 19;
		} else {
			hc += name.hashCode() * 19;
		}
		return hc;
	}

	/**
	 * Whether this object is marked for deletion
	 * 
	 * @return the deletion mark
	 */
	public Boolean getMarkForDelete() {
		return markForDelete;
	}

	public void setMarkForDelete(Boolean markForDelete) {
		this.markForDelete = markForDelete;
	}

	/**
	 * Get the ACL name
	 * 
	 * @return aclName
	 */
	public String getAclName() {
		return aclName;
	}

	/**
	 * Set the ACL name
	 * 
	 * @param aclName
	 *            the aclName to set
	 */
	public void setAclName(String aclName) {
		this.aclName = aclName;
	}

	public ObjectID getLinkedFolder() {
		return linkedFolder;
	}

	public void setLinkedFolder(ObjectID linkedFolder) {
		this.linkedFolder = linkedFolder;
	}

	public DmFolderDO getDmFolder() {
		return dmFolder;
	}

	public void setDmFolder(DmFolderDO dmFolder) {
		this.dmFolder = dmFolder;
	}

	public boolean isPopulateFolder() {
		return isPopulateFolder;
	}

	public void setPopulateFolder(boolean isPopulateFolder) {
		this.isPopulateFolder = isPopulateFolder;
	}
}
