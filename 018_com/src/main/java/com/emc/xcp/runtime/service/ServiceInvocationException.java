/*
 * Checked exception for a failed service call, optionally carrying the exception that caused it.
 */
package com.emc.xcp.runtime.service;

public class ServiceInvocationException extends Exception {

    public ServiceInvocationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceInvocationException(String message) {
        super(message);
    }
}
