/*
 * Wraps one persistent attribute name. The empty constructor with the @Required setter suits
 * Spring bean definitions, and the other constructor suits direct code.
 */
package com.emc.xcp.rest.search.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

public class DocbaseAttribute {

	private String persistentName;

	public DocbaseAttribute() {

	}

	public DocbaseAttribute(String persistentName) {
		this.persistentName = persistentName;
	}

	@Required
	public void setPersistentName(String persistentName) {
		this.persistentName = persistentName;
	}

	public String getPersistentName() {
		return persistentName;
	}
}
