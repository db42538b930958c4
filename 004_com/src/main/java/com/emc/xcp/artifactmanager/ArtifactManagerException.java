package com.emc.xcp.artifactmanager;

/**
 * This exception is thrown whenever a particular artifact is mishandled
 */
public class ArtifactManagerException extends RuntimeException {
    
    /**
     * Unchecked failure raised by artifact manager operations.
     */
    private static final long serialVersionUID = -3423120589611571922L;

    public ArtifactManagerException(String msg, Throwable rootCause) {
        super(msg,rootCause);
    }
    
    public ArtifactManagerException(String msg) {
        super(msg);

    }
}
