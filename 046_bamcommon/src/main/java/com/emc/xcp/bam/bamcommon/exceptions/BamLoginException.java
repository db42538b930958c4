/*
 * Runtime exception for login failures, built only from a message code that is resolved as in its
 * parent.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

public class BamLoginException extends BamRuntimeExceptionMsgResolver {
    private static final long serialVersionUID = -2975377750073969347L;

    public BamLoginException(String messageCode) {
        super(messageCode);
    }
}
