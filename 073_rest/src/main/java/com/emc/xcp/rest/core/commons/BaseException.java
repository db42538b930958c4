/*
 * Adds a business error code and optional details to the message and cause that RuntimeException
 * already keeps.
 */
package com.emc.xcp.rest.core.commons;

/**
 * Base of the REST service exceptions: a business error code, a message and optional details.
 */
public class BaseException extends RuntimeException {
	private String code;
	private String details;

	/**
	 * Both shorter constructors hand off to the full one with null details; this one also passes a
	 * null cause.
	 */
	public BaseException(String errorCode, String errorMessage) {
		this(errorCode, errorMessage, null, null);
	}

	public BaseException(String errorCode, String errorMessage, Throwable cause) {
		this(errorCode, errorMessage, null, cause);
	}

	public BaseException(String errorCode, String errorMessage, String details,
			Throwable cause) {
		super(errorMessage, cause);
		this.code = errorCode;
		this.details = details;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDetails() {
		return details;
	}

	/**
	 * Unlike the message, the code and the details can still be changed after construction.
	 */
	public void setDetails(String details) {
		this.details = details;
	}
}
