/*
 * Unchecked exception raised when loading artifact categories from extensions fails; it keeps the
 * underlying cause.
 */
package com.emc.xcp.artifactmanager.builder;

public class ArtifactCategoryException  extends RuntimeException {

	private static final long serialVersionUID = -3423120589611571922L;

	public ArtifactCategoryException(String message, Throwable rootCause) {
		super(message, rootCause);
	}
}
