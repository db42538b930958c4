package com.emc.xcp.artifactmanager;

/**
 * This exception is thrown whenever a particular problem occurs in the
 * persistence service.
 * 
 *
 */
public class DataModelPersistanceServiceException extends RuntimeException {

    /**
     * Unchecked, so load and save callers are not forced to catch it even though it is declared.
     */
    private static final long serialVersionUID = -3423120589611571922L;

    public DataModelPersistanceServiceException(String msg, Throwable rootCause) {
        super(msg,rootCause);
    }
    
    public DataModelPersistanceServiceException(String msg) {
        super(msg);

    }
}
