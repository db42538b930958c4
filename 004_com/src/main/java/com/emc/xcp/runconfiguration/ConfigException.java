package com.emc.xcp.runconfiguration;

/**
 * Raised when a run configuration cannot be built, read, written or applied to a model.
 */
public class ConfigException extends RuntimeException {

    /**
     * Unchecked, so build, read and write paths need not declare it.
     */
    private static final long serialVersionUID = 1L;

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
