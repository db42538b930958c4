package com.emc.xcp.artifactmanager;

/**
 * This exception is thrown whenever a particular artifact is accessed
 * under an invalid condition.
 * 
 *
 */
public class ArtifactException extends RuntimeException {
    
    /**
     * This id is shared with ArtifactManagerException and DataModelPersistanceServiceException;
     * each is a distinct class, so no clash arises.
     */
    private static final long serialVersionUID = -3423120589611571922L;

    /**
     * Constructor to pass in the error message and the root cause exception
     * 
     * @param msg - the error message
     * @param throwable - the root cause exception (most likely IOException.
     */
    public ArtifactException(String msg, Throwable throwable) {
        // Unchecked, so callers are not forced to catch it.
        super(msg,throwable);
    }
    
    /**
     * Constructor to pass in the error message only
     * 
     * @param msg
     */
    public ArtifactException(String msg) {
        super(msg);
    }
}
