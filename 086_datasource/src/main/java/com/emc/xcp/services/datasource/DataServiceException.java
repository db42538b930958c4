package com.emc.xcp.services.datasource;

/**
 * Failure while building, running or adapting a data service query. The message is either a
 * message key (for example E_FULLTEXT) or a plain description.
 */
public class DataServiceException extends RuntimeException {

    /**
     * Unchecked, so query code can throw it without declaring it on each method.
     */
    public DataServiceException(String message) {
        super(message);
    }

    public DataServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
