/*
 * Signals a read-only content file; callers supply no message or cause.
 */
package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactException;

public class ContentFileReadonlyException extends ArtifactException {
	public ContentFileReadonlyException() {
		super("");
	}
	
}
