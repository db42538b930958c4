/*
 * Holds one queue item mapped to the dmi_queue_item type. Only the id carries a persistent
 * attribute mapping. The maps and lists are marked Transient and hold per-task data: package
 * beans, process variable values, next paths, repeaters and attachment strings. Getters return the
 * live collections, so a caller that adds to one changes the bean itself.
 */
package com.emc.xcp.services.task.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Transient;

/**
 * Domain class for a task queue item.
 */
@PersistentObject(type = "dmi_queue_item")
public class TaskBean {

	/**
	 * Identifier of the queue item, bound to the r_object_id attribute and marked as the
	 * persistent key.
	 */
	@PersistentId
	@PersistentAttribute(name = "r_object_id")
	private String id;

	@Transient
	private Map<String, Object> pkgNameToBeanMap = new HashMap<String, Object>();

	@Transient
	private Map<String, Object> processVariableMap = new HashMap<String, Object>();

	@Transient
	private String signOffPassword;

	@Transient
	private List<String> nextPaths;

	@Transient
	private List<String> repeaters;

	@Transient
	private List<String> attachmentList = new ArrayList<String>();

	/**
	 * The other collections are created where they are declared; creating these two here means
	 * every collection getter returns an empty collection rather than null, until a setter stores
	 * null.
	 */
	public TaskBean() {
		repeaters = new ArrayList<String>();
		nextPaths = new ArrayList<String>();
	}

	public Map<String, Object> getPkgNameToBeanMap() {
		return pkgNameToBeanMap;
	}

	public void setPkgNameToBeanMap(Map<String, Object> pkgNameToBeanMap) {
		this.pkgNameToBeanMap = pkgNameToBeanMap;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, Object> getProcessVariableMap() {
		return processVariableMap;
	}

	public void setProcessVariableMap(Map<String, Object> processVariableMap) {
		this.processVariableMap = processVariableMap;
	}

	public String getSignOffPassword() {
		return signOffPassword;
	}

	public void setSignOffPassword(String signOffPassword) {
		this.signOffPassword = signOffPassword;
	}

	public List<String> getNextPaths() {
		return nextPaths;
	}

	public void setNextPaths(List<String> nextPaths) {
		this.nextPaths = nextPaths;
	}

	public List<String> getRepeaters() {
		return repeaters;
	}

	public void setRepeaters(List<String> repeaters) {
		this.repeaters = repeaters;
	}

	public List<String> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<String> attachmentList) {
		this.attachmentList = attachmentList;

	}
}
