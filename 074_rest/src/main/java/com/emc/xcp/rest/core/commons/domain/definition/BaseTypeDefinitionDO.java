/*
 * Holds one type definition's metadata together with its own property definitions and links to a
 * parent, a shared parent and a shared root. Property lookups walk those links and merge inherited
 * properties into one set. setType also derives the category, and getKey combines that category
 * with the name. These links must not form a cycle, because the merge methods recurse through them
 * without any guard.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.enums.LWMaterializationBehavior;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class BaseTypeDefinitionDO {

	private String name;
	private String label;
	private String type;
	private String category;
	private String dataType;
	private String isCommentable;
	private String caseModelName;
	private String caseNodeName;
	private BaseTypeDefinitionDO parent;
	private String description;

	/**
	 * Both sets are final and their getters return them directly, so callers can add entries to
	 * them; the add methods here only append.
	 */
	private final Set<String> linkRelations = new HashSet<>();

	private final Set<String> fragments = new HashSet<>();
	/**
	 * Starts as the immutable shared empty set; addPropertyDef swaps it for a HashSet on the first
	 * add by checking identity against Collections.EMPTY_SET. A set passed to setProperties is
	 * used exactly as given.
	 */
	private Set<PropertyDefinitionDO> properties = Collections.emptySet();
	private List<String> sourceRelatives = null;
	private List<String> targetRelatives = null;
	private BaseTypeResourceDO representation = null;
	private boolean isShareable = false;
	private BaseTypeDefinitionDO sharedParent;

	private boolean isLightWeight = false;
	private LWMaterializationBehavior materializationBehavior;
	/**
	 * Determine if it is a shared type, then it will have a root level.If this is the
	 * case, this property will reference the root of the shared type
	 */
	private BaseTypeDefinitionDO sharedRoot;

	public BaseTypeDefinitionDO getSharedRoot() {
		return sharedRoot;
	}

	public void setSharedRoot(BaseTypeDefinitionDO sharedRoot) {
		this.sharedRoot = sharedRoot;
	}

	public boolean isLightWeight() {
		return isLightWeight;
	}

	public void setLightWeight(boolean isLightWeight) {
		this.isLightWeight = isLightWeight;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getIsCommentable() {
		return isCommentable;
	}

	public void setIsCommentable(String isCommentable) {
		this.isCommentable = isCommentable;
	}

	public boolean isShareable() {
		return isShareable;
	}

	public void setSharable(boolean isSharable) {
		this.isShareable = isSharable;
	}

	/**
	 * A blank or null name gives null. Otherwise it scans the merged own and inherited set for an
	 * output name that matches ignoring case, and returns the first match in hash-set iteration
	 * order.
	 */
	public PropertyDefinitionDO getPropertyByOutputName(String outputName) {
		PropertyDefinitionDO propDef = null;
		if (StringUtils.isNotBlank(outputName)) {
			for (PropertyDefinitionDO p : this.getAllProperties()) {
				if (StringUtils.equalsIgnoreCase(p.getOutputName(), outputName)) {
					propDef = p;
					break;
				}
			}
		}
		return propDef;
	}

	/**
	 * Same lookup as getPropertyByOutputName, but it matches on the property name, ignoring case,
	 * across own and inherited properties.
	 */
	public PropertyDefinitionDO getProperty(String name) {
		PropertyDefinitionDO propDef = null;
		if (StringUtils.isNotBlank(name)) {
			for (PropertyDefinitionDO p : this.getAllProperties()) {
				if (StringUtils.equalsIgnoreCase(p.getName(), name)) {
					propDef = p;
					break;
				}
			}
		}

		return propDef;
	}

	public Set<PropertyDefinitionDO> getProperties() {
		return properties;
	}

	public void setProperties(Set<PropertyDefinitionDO> properties) {
		this.properties = properties;
	}

	/**
	 * p must not be null, because its name is read first. It is skipped when the own set already
	 * holds that exact name; inherited properties are not checked.
	 */
	public void addPropertyDef(PropertyDefinitionDO p) {
		if (properties == Collections.EMPTY_SET) {
			properties = new HashSet<>();
		}
		if (getPropertyDef(p.getName()) == null) {
			properties.add(p);
		}
	}

	/**
	 * Exact, case-sensitive match against this definition's own properties only; inherited ones
	 * are not searched.
	 */
	public PropertyDefinitionDO getPropertyDef(String name) {
		for (PropertyDefinitionDO t : properties) {
			if (StringUtils.equals(t.getName(), name)) {
				return t;
			}
		}
		return null;
	}

	public List<String> getSourceRelatives() {
		return sourceRelatives;
	}

	public void setSourceRelatives(List<String> sourceRelatives) {
		this.sourceRelatives = sourceRelatives;
	}

	public List<String> getTargetRelatives() {
		return targetRelatives;
	}

	public void setTargetRelatives(List<String> targetRelatives) {
		this.targetRelatives = targetRelatives;
	}

	public String getType() {
		return type;
	}

	/**
	 * "historical" and "real-time" become type "search-type" with that word as the category.
	 * Otherwise the category drops a trailing "-type" and is pluralised: "process-type" gives
	 * "processes", "query-type" gives "quer" plus "ies", that is "queries", and "object-type"
	 * gives "objects". A blank or null type leaves the category unchanged.
	 */
	public void setType(String type) {
		if (StringUtils.isNotBlank(type) && (type.equals("historical") || type.equals("real-time"))) {
			this.type = "search-type";
			category = type;
		} else {
			this.type = type;
			if (StringUtils.isNotBlank(type)) {
				this.category = StringUtils.chomp(type, "-type");
				if (StringUtils.equalsIgnoreCase(category, "process")) {
					category = category + "es";
				} else if (StringUtils.endsWith(category, "y")) {
					category = StringUtils.chomp(category, "y");
					category = category + "ies";
				} else {
					category = category + "s";
				}
			}
		}
	}

	public String getCategory() {
		return category;
	}

	public BaseTypeDefinitionDO getParent() {
		return parent;
	}

	public void setParent(BaseTypeDefinitionDO parent) {
		this.parent = parent;
	}

	/**
	 * Merges own properties with the parent chain, but the recursion stops at a parent named
	 * dm_sysobject (ignoring case), so that parent and everything above it add nothing. The shared
	 * parent adds its own merged XCP set, while the shared root adds only its own properties.
	 */
	public Set<PropertyDefinitionDO> getXcpProperties() {
		Set<PropertyDefinitionDO> extendedProps = new HashSet<>();
		if (parent == null) {
			extendedProps.addAll(properties);
		} else if (!StringUtils.equalsIgnoreCase(parent.getName(), "dm_sysobject")) {
			extendedProps.addAll(properties);
			extendedProps.addAll(parent.getXcpProperties());
		} else {
			extendedProps.addAll(properties);
		}
		if (this.sharedParent != null) {
			extendedProps.addAll(sharedParent.getXcpProperties());
		}
		if (this.getSharedRoot() != null) {
			extendedProps.addAll(sharedRoot.getProperties());
		}
		return extendedProps;
	}

	/**
	 * Like getXcpProperties but without the dm_sysobject stop, so the whole parent chain and the
	 * shared parent's full chain are included. Duplicates collapse only by the element's equality.
	 */
	public Set<PropertyDefinitionDO> getAllProperties() {
		Set<PropertyDefinitionDO> extendedProps = new HashSet<>();
		if (parent == null) {
			extendedProps.addAll(properties);
		} else {
			extendedProps.addAll(properties);
			extendedProps.addAll(parent.getAllProperties());
		}
		if (this.sharedParent != null) {
			extendedProps.addAll(sharedParent.getAllProperties());
		}
		if (this.getSharedRoot() != null) {
			extendedProps.addAll(sharedRoot.getProperties());
		}
		return extendedProps;
	}

	/**
	 * Own properties are checked first. Failing that, it scans the merged set for an exact-case
	 * name and keeps the last match found in iteration order. It returns null if nothing matches.
	 */
	public PropertyDefinitionDO getExtendedPropertyDef(String name) {
		PropertyDefinitionDO propertyDefinitionDO = null;
		if (getPropertyDef(name) != null) {
			propertyDefinitionDO = getPropertyDef(name);
		} else {
			Set<PropertyDefinitionDO> extendedProps = getAllProperties();
			for (PropertyDefinitionDO currProperty : extendedProps) {
				if (StringUtils.equals(currProperty.getName(), name)) {
					propertyDefinitionDO = currProperty;
				}
			}
		}
		return propertyDefinitionDO;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void addLinkRelation(String relation) {
		linkRelations.add(relation);
	}

	public Set<String> getLinkRelations() {
		return linkRelations;
	}

	/**
	 * category is set only by setType, so call setType before relying on this key.
	 */
	public String getKey() {
		return Utils.getTypeKey(category, name);
	}

	public String getCaseModelName() {
		return caseModelName;
	}

	public void setCaseModelName(String caseModelName) {
		this.caseModelName = caseModelName;
	}

	public String getCaseNodeName() {
		return caseNodeName;
	}

	public void setCaseNodeName(String caseNodeName) {
		this.caseNodeName = caseNodeName;
	}

	public Set<String> getFragments() {
		return fragments;
	}

	public void addFragement(String name) {
		fragments.add(name);
	}

	public BaseTypeResourceDO getRepresentation() {
		return representation;
	}

	public void setRepresentation(BaseTypeResourceDO representation) {
		this.representation = representation;
	}

	public BaseTypeDefinitionDO getSharedParent() {
		return sharedParent;
	}

	public void setSharedParent(BaseTypeDefinitionDO sharedParent) {
		this.sharedParent = sharedParent;
	}

	public LWMaterializationBehavior getMaterializationBehavior() {
		return materializationBehavior;
	}

	public void setMaterializationBehavior(LWMaterializationBehavior m) {
		this.materializationBehavior = m;
	}
}
