package com.emc.xcp.services.preferences;

/**
 * Failure while reading or writing user preferences, with a localized message.
 */
public class PreferenceException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it. Keep the cause for diagnosis.
     */
    public PreferenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
