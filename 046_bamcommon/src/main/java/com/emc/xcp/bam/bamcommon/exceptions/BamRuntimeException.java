/*
 * Unchecked counterpart of BamException that carries a message code, arguments, severity, cause
 * text and a localized message resolved on demand. Its localizedMessage field is protected so
 * ComplexMsgBamRuntimeException can build that message from several codes.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;

import java.util.Locale;

public abstract class BamRuntimeException extends RuntimeException {
    private String messageCode = "";

    private Object[] args;
    private BamExceptionSeverity severity = BamExceptionSeverity.UNKNOWN;
    private String causeAsString;
    protected String localizedMessage;

    @Override
    public final String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getCauseAsString() {
        return causeAsString;
    }

    protected void setCauseAsString(String causeAsString) {
        this.causeAsString = causeAsString;
    }

    /**
     * Passes the locale's 'unknown' text as the default for the code; subclasses may override
     * this, as the complex-message exception does.
     */
    protected void setLocalizedResolvedMessage(Locale locale) {
        localizedMessage = MessagesUtil.getMessage(
                getMessageCode(),
                getArgs(),
                BamExceptionUtils.getUnknown(locale),
                locale);
    }

    protected void setSeverity(BamExceptionSeverity severity) {
        this.severity = severity;
    }

    protected BamExceptionSeverity getSeverity() {
        return severity;
    }

    public String getMessageCode() {
        return messageCode;
    }

    protected Object[] getArgs() {
        return args;
    }

    protected BamRuntimeException(String msg) {
        super(msg);
    }

    protected BamRuntimeException(String msg, String messageCode, Object... args) {
        super(msg);
        this.messageCode = messageCode;
        this.args = args;
    }

    /**
     * Leaves the message code at its initial value and args null; as with Throwable(cause), the
     * plain message comes from the wrapped throwable.
     */
    protected BamRuntimeException(Throwable th) {
        super(th);
    }


}
