package com.emc.xcp.runtime;

import java.text.MessageFormat;

@SuppressWarnings("unused")
public class XCPRuntimeException extends RuntimeException {

    public XCPRuntimeException(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Constructor of the exception with a formatted message.
     *
     * @param message the message to display
     * @param messageParams arguments to messageFormat passed in the first parameter
     * @param t the nested exception to wrap
     */
    public XCPRuntimeException(String message, Object [] messageParams, Throwable t) {
        // Formats the message only when parameters are given; otherwise the text is used verbatim,
        // so braces and quotes in it are not interpreted.
        super(getMessageString(message, messageParams), t);
    }

    private static String getMessageString(String message, Object[] messageParams) {
        // With null or empty parameters, MessageFormat is skipped, so a plain message containing a
        // single quote keeps it.
        if (messageParams != null && messageParams.length != 0) {
            MessageFormat mf = new MessageFormat(message);
            return mf.format(messageParams);
        }
        else {
            return message;
        }
    }
}
