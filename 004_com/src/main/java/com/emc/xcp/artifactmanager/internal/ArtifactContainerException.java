package com.emc.xcp.artifactmanager.internal;

/**
 * Represents an exception that occurs within the ArtifactContainer layer.
 * Note: This exception is unchecked.
 *
 */
public class ArtifactContainerException extends RuntimeException {

	/**
	 * Generated Serial Version UID 
	 */
	private static final long serialVersionUID = -3423120589611571922L;

	/**
	 * Unchecked, so container failures need no throws clause.
	 */
	public ArtifactContainerException(String message) {
		super(message);
	}

	public ArtifactContainerException(String message, Throwable rootCause) {
		super(message, rootCause);
	}
}
