package com.emc.xcp.services.content.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

/**
 * A repository object the content services act on, known by its id.
 */
@PersistentObject(type = "dm_sysobject")
public class SysObject {
	/**
	 * Only the id is mapped, so nothing else of the object is held here.
	 */
	@PersistentId
	@PersistentAttribute(name = "r_object_id")
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
