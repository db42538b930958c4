package com.emc.xcp.rest.core.commons.exception;

import com.emc.xcp.rest.core.commons.BaseException;

/**
 * NotImplementedException.
 */
public class NotImplementedException extends BaseException {
    
    /**
     * Initialize constructor.
     * 
     * @param code business based error code.
     * @param message descriptive message for the error.
     * 
     */
    public NotImplementedException(final String code, final String message) {
        this(code, message, null, null);
    }

    /**
     * Default constructor.
     * 
     * @param code business based error code.
     * @param message descriptive message for the error.
     * @param cause original cause for this exception.
     */
    public NotImplementedException(final String code, final String message, final Throwable cause) {
        this(code, message, null, cause);
    }

    /**
     * Constructor taking in all of the parameter values.
     * 
     * @param code business based error code.
     * @param message descriptive message for the error.
     * @param details information on how to resolve this error based on the provided input. Tier-1 tech support should be able to fix.
     * @param cause original cause for this exception.
     */
    public NotImplementedException(final String code, final String message, final String details, final Throwable cause) {
        super(code, message, details, cause);
    }
}
