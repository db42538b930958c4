/*
 * An unchecked exception for data service provider failures. It carries a message and, optionally,
 * a root cause, and needs no throws clause.
 */
package com.emc.xcp.model.dataservice.provider;

public class DataServiceProviderException extends RuntimeException {
    
    private static final long serialVersionUID = -8994428619667301159L;

    public DataServiceProviderException(String message, Throwable rootCause) {
        super(message, rootCause);
    }

    public DataServiceProviderException(String message) {
        super(message);
    }
}
