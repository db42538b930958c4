package com.emc.xcp.builder.exception;

/**
 * The unchecked form of a designer failure, for callers that cannot declare one; the message says
 * what could not be built.
 */
public class AppBuilderRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AppBuilderRuntimeException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause so that its stack trace is not lost.
	 */
	public AppBuilderRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
