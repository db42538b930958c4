/*
 * Signals a failure involving artifact content; one constructor also keeps the underlying cause.
 */
package com.emc.xcp.artifactmanager.contentstore;

import com.emc.xcp.artifactmanager.ArtifactException;

public class ArtifactContentException extends ArtifactException {
	private static final long serialVersionUID = 6797384339516565862L;
	
	public ArtifactContentException(String msg) {
		super(msg);
	}

	public ArtifactContentException(String msg, Throwable th) {
		super(msg, th);
	}

}
