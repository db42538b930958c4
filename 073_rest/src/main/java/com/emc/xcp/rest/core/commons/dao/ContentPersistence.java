package com.emc.xcp.rest.core.commons.dao;

import com.emc.xcp.rest.core.commons.domain.ContentDO;

/**
 * Content persistence: the ETag parts of an object's content and the format of a content to check
 * in.
 */
public interface ContentPersistence {
	/**
	 * Returns the id, full content size and version stamp of the object's content, or null when
	 * it has none.
	 */
	Object[] getETagObject(String id);

	/**
	 * Takes the object's current content and the incoming one; the returned name is the format
	 * used for the check-in.
	 */
	String calculateFormatName(ContentDO origContent, ContentDO contentToCheckIn);
}
