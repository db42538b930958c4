package com.emc.xcp.services.datasource.domain.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Mapping of one Documentum type: attributes, relations to other types, identity constraints and
 * DQL hints.
 */
public class ObjectType {

	/**
	 * Each collection starts empty, so an unset property never yields null; a setter given null
	 * replaces that.
	 */
	private Map<String, DocbaseAttribute> attributes = new HashMap<String, DocbaseAttribute>();

	/**
	 * Relations to other types, keyed by name.
	 */
	private Map<String, Join> relations = new HashMap<String, Join>();

	/**
	 * list of static constraints that define identity of the type.
	 * 
	 */
	private List<ConstraintQualification> constraintQualifications = new ArrayList<ConstraintQualification>();

	/**
	 * DQL hints.
	 */
	private List<String> dqlHints = new ArrayList<String>();

	/**
	 * Documentum type name;
	 */
	private String typeName;

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * @param typeName
	 *            the typeName to set
	 */
	@Required
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * Setter for map with mapping attribute name as a key, and DocbaseAttribute
	 * as a value.
	 * 
	 * @param attributeMap
	 *            map of mapping to attribute definition
	 */
	public void setAttributes(Map<String, DocbaseAttribute> attributeMap) {
		this.attributes = attributeMap;
	}

	/**
	 * Returns the live map, not a copy; callers' changes affect this type.
	 */
	public Map<String, DocbaseAttribute> getAttributes() {
		return attributes;
	}

	/**
	 * @return the relations
	 */
	public Map<String, Join> getRelations() {
		return relations;
	}

	/**
	 * @param relations
	 *            the relations to set
	 */
	public void setRelations(Map<String, Join> relations) {
		this.relations = relations;
	}

	/**
	 * @return the constraintQualifications
	 */
	public List<ConstraintQualification> getConstraintQualification() {
		// Getter and setter names are singular while the field is plural; bean configuration must
		// use the singular property name.
		return constraintQualifications;
	}

	/**
	 * @param constraintQualifications
	 *            the constraintQualifications to set
	 */
	public void setConstraintQualification(
			List<ConstraintQualification> constraintQualifications) {
		this.constraintQualifications = constraintQualifications;
	}

	/**
	 * @return the dqlHints
	 */
	public List<String> getDqlHints() {
		return dqlHints;
	}

	/**
	 * @param dqlHints
	 *            the dqlHints to set
	 */
	public void setDqlHints(List<String> dqlHints) {
		this.dqlHints = dqlHints;
	}

}
