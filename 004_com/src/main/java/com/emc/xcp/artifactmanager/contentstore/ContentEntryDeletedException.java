package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactException;

/**
 * Indicates that the artifact content store entry
 * has been deleted.
 */
public class ContentEntryDeletedException extends ArtifactException {

	/**
	 * Thrown when a content store entry is found to have been deleted; carries only a message.
	 */
	private static final long serialVersionUID = 5520031013495720948L;
	public ContentEntryDeletedException(String msg) {
		super(msg);
	}

}
