package com.emc.xcp.bam.bamcommon.domain.dctm;

import com.emc.xcp.bam.bamcommon.domain.ObjectID;

import java.io.Serializable;

/**
 * Links a parent object to a child object under a relation name. It is not a RootDO, so it has no
 * equals or hashCode of its own and compares by identity.
 */
public class DmRelationDO implements Serializable {

	private static final long serialVersionUID = -62532370364417530L;
	private ObjectID id;
	private String name;
	private ObjectID childId;
	private ObjectID parentId;

	/**
	 * @return the id
	 */
	public ObjectID getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(ObjectID id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the childId
	 */
	public ObjectID getChildId() {
		return childId;
	}

	/**
	 * @param childId
	 *            the childId to set
	 */
	public void setChildId(ObjectID childId) {
		this.childId = childId;
	}

	/**
	 * @return the parentId
	 */
	public ObjectID getParentId() {
		return parentId;
	}

	/**
	 * @param parentId
	 *            the parentId to set
	 */
	public void setParentId(ObjectID parentId) {
		this.parentId = parentId;
	}

	@Override
	public String toString() {
		// Renders as "name <parentId,childId>"; any null field prints as "null".
		return this.name + " <" + this.parentId + "," + this.childId + ">";
	}

}
