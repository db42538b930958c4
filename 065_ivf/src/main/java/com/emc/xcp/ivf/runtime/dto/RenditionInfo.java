package com.emc.xcp.ivf.runtime.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Data object to hold the information about a rendition.
 *
 */
public class RenditionInfo {
	/**
	 * All fields are plain strings; page number and page modifier are stored as given, with no
	 * parsing or range check.
	 */
	private String renditionId;
	private String objectId;
	private String objectName;
	private String format;
	private String pageModifier;
	private String pageNumber;
	private String rendition;

	/**
	 * May stay null until getMetadata is first called; setMetadata can also put null back.
	 */
	private Map<String, String> metadata;

	/**
	 * Get the rendition id.
	 * 
	 * @return rendition id
	 */
	public String getRenditionId() {
		return renditionId;
	}

	/**
	 * Set the rendition id.
	 * 
	 * @param objectId
	 */
	public void setRenditionId(String objectId) {
		this.renditionId = objectId;
	}

	/**
	 * Set the metadata map.
	 * 
	 * @param metadata
	 */
	public void setMetadata(Map<String, String> metadata) {
		this.metadata = metadata;
	}

	/**
	 * Get the metadata map.
	 * 
	 * @return
	 */
	public Map<String, String> getMetadata() {
		// Lazily creates an empty map, so callers can add entries without a null check. The
		// returned map is the live field, not a copy.
		if (metadata == null)
			metadata = new HashMap<String, String>();
		return metadata;
	}

	/**
	 * Set the object id of the associated document.
	 * 
	 * @param parentId
	 */
	public void setObjectId(String parentId) {
		this.objectId = parentId;
	}

	/**
	 * Get the object id of the associate document.
	 * 
	 * @return
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * Set the page modifier.
	 * 
	 * @param pageModifier
	 */
	public void setPageModifier(String pageModifier) {
		this.pageModifier = pageModifier;
	}

	/**
	 * Get the page modifier.
	 * 
	 * @return
	 */
	public String getPageModifier() {
		return pageModifier;
	}

	/**
	 * Set the page number.
	 * 
	 * @param pageNumber
	 */
	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * Get the page number.
	 * 
	 * @return
	 */
	public String getPageNumber() {
		return pageNumber;
	}

	/**
	 * Set the rendition.
	 * 
	 * @param rendition
	 */
	public void setRendition(String rendition) {
		this.rendition = rendition;
	}

	/**
	 * Get the rendition.
	 * 
	 * @return
	 */
	public String getRendition() {
		return rendition;
	}

	/**
	 * Set the object name.
	 * 
	 * @param objectName
	 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * Get the object name.
	 * 
	 * @return
	 */
	public String getObjectName() {
		return objectName;
	}

	/**
	 * Set the format. Format in this instance is the format of the rendition as
	 * defined in documentum.
	 * 
	 * @param format
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Get the format.
	 * 
	 * @return
	 */
	public String getFormat() {
		return format;
	}

	@Override
	public String toString() {
		// The object id and metadata are left out of this text.
		return "RenditionInfo [renditionId=" + renditionId + ", objectName="
				+ objectName + ", format=" + format + ", pageModifier="
				+ pageModifier + ", pageNumber=" + pageNumber + ", rendition="
				+ rendition + "]";
	}

}
