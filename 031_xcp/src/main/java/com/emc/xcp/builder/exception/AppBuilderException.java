package com.emc.xcp.builder.exception;

/**
 * A checked failure while the application builder creates or changes an artifact.
 */
public class AppBuilderException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppBuilderException(String message, Throwable cause) {
		super(message, cause);
	}
}
