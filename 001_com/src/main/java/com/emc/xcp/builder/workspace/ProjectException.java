package com.emc.xcp.builder.workspace;

/**
 * Raised when a project or its metadata cannot be read.
 */
public class ProjectException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProjectException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace survives.
     */
    public ProjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
