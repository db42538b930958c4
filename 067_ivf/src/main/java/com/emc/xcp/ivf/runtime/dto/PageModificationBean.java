/*
 * Names the document object and content type of a page modification; the Jackson annotation fixes
 * the JSON key order as objectId then contentType.
 */
package com.emc.xcp.ivf.runtime.dto;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Object representing a modification of a document, such as deleting a page.
 */
@JsonPropertyOrder({ "objectId", "contentType" })
public class PageModificationBean {

	// Protected, so subclasses can read and set the fields directly without the accessors.
	protected String m_objectId;
	protected String m_contentType;
	
	public PageModificationBean(String objectId,String contentType) {
		m_objectId = objectId;
		m_contentType = contentType;
	}

	public String getObjectId() {
		return m_objectId;
	}

	public void setObjectId(String objectId) {
		m_objectId = objectId;
	}

	public String getContentType() {
		return m_contentType;
	}

	public void setContentType(String contentType) {
		m_contentType = contentType;
	}
}
