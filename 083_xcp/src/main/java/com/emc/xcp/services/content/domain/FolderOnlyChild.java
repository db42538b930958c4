/*
 * Maps a dm_folder object onto a bean with the same three attributes as FolderChild (r_object_id,
 * object_name, r_object_type), so a query through it returns only folders rather than every
 * sysobject.
 */
package com.emc.xcp.services.content.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

/**
 * A folder filed in a folder: id, name and type.
 */
@PersistentObject(type = "dm_folder")
public class FolderOnlyChild {
	@PersistentId
	@PersistentAttribute(name = "r_object_id")
	private String id;

	@PersistentAttribute(name = "object_name")
	private String name;

	/**
	 * Holds the object's own type name as stored in the repository.
	 */
	@PersistentAttribute(name = "r_object_type")
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
