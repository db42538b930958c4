package com.emc.xcp.builder.exception;

/**
 * Raised when the designer cannot build an artifact (a page, a fragment) it was asked for.
 */
public class AppBuilderException extends Exception {

	/**
	 * Has no constructor with a message or cause, so only the exception type tells the caller what
	 * failed.
	 */
	private static final long serialVersionUID = 1L;
}
