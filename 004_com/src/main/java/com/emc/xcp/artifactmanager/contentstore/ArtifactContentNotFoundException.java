/*
 * Content failure for a workspace file; the message carries the file's full workspace path in the
 * platform's separator form.
 */
package com.emc.xcp.artifactmanager.contentstore;

import org.eclipse.core.resources.IFile;

public class ArtifactContentNotFoundException extends ArtifactContentException {
	private static final long serialVersionUID = -2415578439668278228L;

	public ArtifactContentNotFoundException(IFile file) {
		super("Artifact content is not found: " + file.getFullPath().toOSString());
	}
	
}
