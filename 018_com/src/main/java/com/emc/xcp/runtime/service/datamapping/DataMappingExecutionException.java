/*
 * Checked exception for data-mapping failures, carrying a cause and an optional message.
 */
package com.emc.xcp.runtime.service.datamapping;

public class DataMappingExecutionException extends Exception {

    public DataMappingExecutionException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataMappingExecutionException(Throwable cause) {
        super(cause);
    }
}
