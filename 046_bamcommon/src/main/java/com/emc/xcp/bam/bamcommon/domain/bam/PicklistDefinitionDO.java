/*
 * Extends ModelDefinitionDO with a picklist's description, primitive type name and a map of items
 * keyed by string. All three are null until set, and setItemsMap keeps the caller's map rather
 * than a copy.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.util.Map;

public class PicklistDefinitionDO extends ModelDefinitionDO {

	private String description = null;
	private String primitiveType = null;
	private Map<String, String> itemsMap = null;

	public Map<String, String> getItemsMap() {
		return itemsMap;
	}

	public void setItemsMap(Map<String, String> itemsMap) {
		this.itemsMap = itemsMap;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrimitiveType() {
		return primitiveType;
	}

	public void setPrimitiveType(String primitiveType) {
		this.primitiveType = primitiveType;
	}

}
