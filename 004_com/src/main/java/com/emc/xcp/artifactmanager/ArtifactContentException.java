package com.emc.xcp.artifactmanager;

/**
 * This exception is thrown whenever a particular action (read or write)
 * is attempted on artifact content but the action did not complete 
 * successfully.
 * 
 *
 */
public class ArtifactContentException extends Exception {
	
	/**
	 * Fixed serialization id so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -1416315671627129651L;

	/**
	 * Constructor to pass in the error message and the root cause exception
	 * 
	 * @param msg - the error message
	 * @param rootCause - the root cause exception (most likely IOException.
	 */
	public ArtifactContentException(String msg, Throwable rootCause) {
		// The root cause is kept so callers can inspect the underlying failure.
		super (msg,rootCause);
	}
	
    /**
     * Constructor to pass in the error message only
     * 
     * @param msg - the error message
     */

	public ArtifactContentException(String msg) {
		super (msg);
	}

}
