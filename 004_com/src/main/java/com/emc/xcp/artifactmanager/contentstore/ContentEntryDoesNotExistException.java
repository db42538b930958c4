/*
 * Signals that a requested content store entry does not exist; it carries a message but no cause.
 */
package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactException;

public class ContentEntryDoesNotExistException extends ArtifactException {

	private static final long serialVersionUID = 266868030043452409L;
	public ContentEntryDoesNotExistException(String msg) {
		super(msg);
	}

}
