package com.emc.xcp.services.datasource.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * Names the persistent attribute that a mapping attribute resolves to.
 */
public class DocbaseAttribute {

	/**
	 * the name of the attribute to map to.
	 */
	private String persistentName;

	@Required
	public void setPersistentName(String persistentName) {
		this.persistentName = persistentName;
	}

	/**
	 * @return the persistentName
	 */
	public String getPersistentName() {
		return persistentName;
	}

}
