package com.emc.xcp.artifactmanager;

/**
 * This exception is thrown whenever a particular action (read or write)
 * is attempted on artifact content but the action did not complete 
 * successfully.
 * 
 *
 */
public class DuplicateContentException extends ArtifactContentException {
	
	/**
	 * Subclass of the checked ArtifactContentException, so catching the parent also catches
	 * duplicates.
	 */
	private static final long serialVersionUID = 3652512054203363987L;

	/**
	 * Constructor to pass in the error message and the root cause exception
	 * 
	 * @param msg - the error message
	 * @param rootCause - the root cause exception (most likely IOException.
	 */
	public DuplicateContentException(String msg, Throwable rootCause) {
		super (msg,rootCause);
	}
	
    /**
     * Constructor to pass in the error message only
     * 
     * @param msg - the error message
     */

	public DuplicateContentException(String msg) {
		super (msg);
	}

}
