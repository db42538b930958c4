package com.emc.xcp.rest.search.commons;

/**
 * A failure of the search data services: building, running or adapting a query.
 */
public class DataServiceException extends RuntimeException {
    /**
     * Unchecked, so it passes through methods that do not declare it.
     */
    public DataServiceException(String message) {
        super(message);
    }

    public DataServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
