package com.emc.xcp.builder.exception;

/**
 * An unchecked application builder failure, thrown where an interface does not allow a checked one.
 */
public class AppBuilderRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AppBuilderRuntimeException(String message) {
		super(message);
	}

	public AppBuilderRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
