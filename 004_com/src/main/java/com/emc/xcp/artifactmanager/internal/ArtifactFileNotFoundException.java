/*
 * Reports that the artifact at a path could not be read; read wraps the underlying IOException in
 * it, using the artifact name as the path.
 */
package com.emc.xcp.artifactmanager.internal;

public class ArtifactFileNotFoundException extends ArtifactContainerException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param path
	 */
	public ArtifactFileNotFoundException(String path) {
		super(path);
	}

	/**
	 * @param path
	 * @param rootCause
	 */
	public ArtifactFileNotFoundException(String path, Throwable rootCause) {
		super(path, rootCause);
	}

}
