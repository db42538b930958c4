package com.emc.xcp.builder.deployment;

/**
 * Raised when the checks before deploying an application cannot be run.
 */
public class AppDeployValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked; when no message is given, the cause's toString becomes the message.
     */
    public AppDeployValidationException(Throwable cause) {
        super(cause);
    }

    public AppDeployValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
