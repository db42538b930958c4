/*
 * Exposes a task action for JSON output: its id plus a links map, built from this object and the
 * /application/tasks template each time it is read.
 */
package com.emc.xcp.services.task.domain.view;

import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.LinkSource;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Domain class for task actions.
 */
@PersistentObject(type = "")
@Linked(template = "/application/tasks")
public class TaskAction {
	/**
	 * Left out of the JSON while it still holds its default null value.
	 */
	@PersistentId
	@Linked
	@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
	private String id;

	/**
	 * LinkSource computes the map afresh on every call; nothing is cached on this object.
	 */
	@JsonProperty
	public Map getLinks() {
		return LinkSource.getLinks(this);
	}

	@JsonIgnore
	public void setLinks(LinkSource linkSource) {
	 
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
