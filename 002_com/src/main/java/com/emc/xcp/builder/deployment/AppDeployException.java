package com.emc.xcp.builder.deployment;

/**
 * Raised when deploying an application fails.
 */
public class AppDeployException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Throwable(cause) makes the cause's toString the message.
     */
    public AppDeployException(Throwable cause) {
        super(cause);
    }
}
