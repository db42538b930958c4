/*
 * Describes one mapped repository type: its name and category, named attributes, named joins to
 * further ObjectType instances, constraint pieces and query hints. Each Join points to another
 * ObjectType, so the types form a graph that may loop back, and code walking relations must guard
 * against revisiting a type.
 */
package com.emc.xcp.rest.search.domain.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

public class ObjectType {

	private String typeName;

	/**
	 * Empty rather than null by default, so it can be read without a null check until it is set
	 * otherwise.
	 */
	private String runtimeCategory = "";

	/**
	 * The collections start empty, and their getters return the live instances, so adding to a
	 * returned map or list changes this object; the setters swap the reference and accept null.
	 */
	private Map<String, DocbaseAttribute> attributes = new HashMap<String, DocbaseAttribute>();

	private Map<String, Join> relations = new HashMap<String, Join>();

	private List<ConstraintQualification> constraintQualifications = new ArrayList<ConstraintQualification>();

	private List<String> dqlHints = new ArrayList<String>();

	private boolean isShareable = false;

	public String getTypeName() {
		return typeName;
	}

	@Required
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getRuntimeCategory() {
		return runtimeCategory;
	}

	public void setRuntimeCategory(String typeCategory) {
		this.runtimeCategory = typeCategory;
	}

	public void setAttributes(Map<String, DocbaseAttribute> attributes) {
		this.attributes = attributes;
	}

	public Map<String, DocbaseAttribute> getAttributes() {
		return attributes;
	}

	public Map<String, Join> getRelations() {
		return relations;
	}

	public void setRelations(Map<String, Join> relations) {
		this.relations = relations;
	}

	public List<ConstraintQualification> getConstraintQualification() {
		return constraintQualifications;
	}

	public void setConstraintQualification(List<ConstraintQualification> qualifications) {
		this.constraintQualifications = qualifications;
	}

	public List<String> getDqlHints() {
		return dqlHints;
	}

	public void setDqlHints(List<String> hints) {
		this.dqlHints = hints;
	}

	public boolean isShareable() {
		return isShareable;
	}

	public void setShareable(boolean isShareable) {
		this.isShareable = isShareable;
	}
}
