/*
 * Holds the root ObjectType, from which further types are reached through its joins.
 */
package com.emc.xcp.rest.search.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

public class RealTimeMapping {

	private ObjectType rootType;

	public ObjectType getRootType() {
		return rootType;
	}

	@Required
	public void setRootType(ObjectType rootType) {
		this.rootType = rootType;
	}
}
