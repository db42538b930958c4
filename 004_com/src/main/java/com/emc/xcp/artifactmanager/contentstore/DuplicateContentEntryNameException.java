/*
 * Signals that a content entry name is already taken; it carries only a message.
 */
package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactException;

public class DuplicateContentEntryNameException extends ArtifactException {
	private static final long serialVersionUID = -5028640552472325638L;

	public DuplicateContentEntryNameException(String msg) {
		super(msg);
	}

}
