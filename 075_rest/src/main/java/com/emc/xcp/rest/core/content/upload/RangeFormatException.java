package com.emc.xcp.rest.core.content.upload;

/**
 * Thrown when a Content-Range header value is not of the form "bytes start-end/total".
 */
public class RangeFormatException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * A checked exception, so callers of parseContentRange must handle it.
	 */
	public RangeFormatException(String message) {
		super(message);
	}
}
