/*
 * Concrete runtime exception whose message-code constructors set an English getMessage text and a
 * default-locale localized text. The wider constructors chain to these and then add severity and
 * cause.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import java.util.Locale;

/**
 * Extends {@link BamRuntimeException} and set it's message by
 * using {@link BamExceptionUtils#getResolvedMessage(String, Object...)}
 *
 */
public class BamRuntimeExceptionMsgResolver extends BamRuntimeException {

    private static final long serialVersionUID = -8040348876313410308L;

    public BamRuntimeExceptionMsgResolver(String messageCode) {
        super(BamExceptionUtils.getResolvedMessage(messageCode), messageCode);
        setLocalizedResolvedMessage(Locale.getDefault());
    }

    public BamRuntimeExceptionMsgResolver(String messageCode, Object[] args) {
        super(BamExceptionUtils.getResolvedMessage(messageCode, args), messageCode, args);
        setLocalizedResolvedMessage(Locale.getDefault());
    }

    /**
     * Wraps a throwable without resolving any message, so getLocalizedMessage returns null until
     * setLocalizedResolvedMessage is called.
     */
    public BamRuntimeExceptionMsgResolver(Throwable th) {
        super(th);
    }

    public BamRuntimeExceptionMsgResolver(String messageCode, Object[] args, BamExceptionSeverity severity) {
        this(messageCode, args);
        setSeverity(severity);
    }

    public BamRuntimeExceptionMsgResolver(String messageCode, Throwable cause) {
        this(messageCode);
        initCause(cause);
    }

    public BamRuntimeExceptionMsgResolver(String messageCode, Object[] args, Throwable cause) {
        this(messageCode, args);
        initCause(cause);
    }

    public BamRuntimeExceptionMsgResolver(String messageCode, Object[] args, BamExceptionSeverity severity, Throwable cause) {
        this(messageCode, args, severity);
        initCause(cause);
    }

    /**
     * Widens getArgs to public and returns the stored array itself.
     */
    @Override
    public Object[] getArgs() {
        return super.getArgs();
    }
}
