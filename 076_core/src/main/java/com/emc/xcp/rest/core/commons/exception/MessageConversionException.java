package com.emc.xcp.rest.core.commons.exception;

import com.emc.xcp.rest.core.commons.BaseException;

/**
 * Handles situations where the HTTP request conversion fails due to a conversion
 * error.
 */
public class MessageConversionException extends BaseException {
    /**
     * Initialize constructor.
     * 
     * @param errorCode business based error code.
     * @param errorMessage descriptive message for the error.
     * 
     */
    public MessageConversionException(final String errorCode, final String errorMessage) {
        super(errorCode, errorMessage);
    }

    /**
     * Default constructor.
     * 
     * @param errorCode business based error code.
     * @param errorMessage descriptive message for the error.
     * @param cause original cause for this exception.
     */
    public MessageConversionException(final String errorCode, final String errorMessage, final Throwable cause) {
        super(errorCode, errorMessage, cause);
    }

    /**
     * Constructor taking in all of the parameter values.
     * 
     * @param errorCode business based error code.
     * @param errorMessage descriptive message for the error.
     * @param details information on how to resolve this error based on the provided input. Tier-1 tech support should be able to fix.
     * @param cause original cause for this exception.
     */
    public MessageConversionException(final String errorCode, final String errorMessage, final String details, final Throwable cause) {
        super(errorCode, errorMessage, details, cause);
    }
}
