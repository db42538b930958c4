/*
 * Maps a repository cabinet (persistent type dm_cabinet) onto a bean whose id comes from
 * r_object_id and whose name comes from object_name.
 */
package com.emc.xcp.services.content.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

/**
 * A cabinet of the repository: id and name.
 */
@PersistentObject(type = "dm_cabinet")
public class Cabinet {
	/**
	 * The object id is the persistent key by which the mapper finds and identifies the cabinet.
	 */
	@PersistentId
	@PersistentAttribute(name = "r_object_id")
	private String id;

	@PersistentAttribute(name = "object_name")
	private String name;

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
}
