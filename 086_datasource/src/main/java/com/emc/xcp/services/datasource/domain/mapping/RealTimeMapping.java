package com.emc.xcp.services.datasource.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * Mapping whose root type is where all real-time attribute paths start.
 */
public class RealTimeMapping {
	private ObjectType rootType;

	/**
	 * @return the rootType
	 */
	public ObjectType getRootType() {
		return rootType;
	}

	/**
	 * @param rootType
	 *            the rootType to set
	 */
	@Required
	public void setRootType(ObjectType rootType) {
		this.rootType = rootType;
	}
}
