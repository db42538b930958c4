/*
 * Checked exception whose constructors turn a message code and arguments into an English text for
 * getMessage and a default-locale text for getLocalizedMessage. The wider constructors chain to
 * these two and then add severity and cause.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import java.util.Locale;

public class BamExceptionMsgResolver extends BamException {
    private static final long serialVersionUID = 7357341661250528340L;

    public BamExceptionMsgResolver(String messageCode) {
        super(BamExceptionUtils.getResolvedMessage(messageCode), messageCode);
        setLocalizedResolvedMessage(Locale.getDefault());
    }

    public BamExceptionMsgResolver(String messageCode, Object[] args) {
        super(BamExceptionUtils.getResolvedMessage(messageCode, args), messageCode, args);
        setLocalizedResolvedMessage(Locale.getDefault());
    }

    public BamExceptionMsgResolver(String messageCode, Object[] args, BamExceptionSeverity severity) {
        this(messageCode, args);
        setSeverity(severity);
    }

    public BamExceptionMsgResolver(String messageCode, Object[] args, Throwable cause) {
        this(messageCode, args);
        // initCause may run only once, and only if no cause reached the super constructor; that
        // holds here because the chained constructors pass none.
        initCause(cause);
    }

    public BamExceptionMsgResolver(String messageCode, Throwable cause) {
        this(messageCode);
        initCause(cause);
    }

    public BamExceptionMsgResolver(String messageCode, Object[] args, BamExceptionSeverity severity, Throwable cause) {
        this(messageCode, args, severity);
        initCause(cause);
    }
}
