/*
 * Unchecked exception that carries only a message, so methods throwing it need not declare it.
 */
package com.emc.xcp.artifact.search;

public class SearchModelException extends RuntimeException {

	private static final long serialVersionUID = -4289482696342478260L;

	public SearchModelException(String msg) {
		super(msg);
	}
}
