/*
 * Holds an XML and a JSON string rendering of a type definition. Each is null until set;
 * BaseTypeDefinitionDO stores one of these as its representation.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

public class BaseTypeResourceDO {

	private String xmlResource = null;
	private String jsonResource = null;

	public String getXmlResource() {
		return xmlResource;
	}

	public void setXmlResource(String xmlResource) {
		this.xmlResource = xmlResource;
	}

	public String getJsonResource() {
		return jsonResource;
	}

	public void setJsonResource(String jsonResource) {
		this.jsonResource = jsonResource;
	}
}
