/*
 * Base for checked exceptions that carry a message code, its arguments, a severity and a text form
 * of the cause. The plain message passed to the constructor is kept by Exception, while the
 * localized message is resolved separately through MessagesUtil for a chosen locale.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;

import java.util.Locale;

/**
 * This is very similar to {@link BamRuntimeException} but
 * used only to handle exceptions in checked exceptions
 *
 */
public abstract class BamException extends Exception {
    private String messageCode = "";

    private Object[] args;
    private BamExceptionSeverity severity = BamExceptionSeverity.UNKNOWN;
    private String causeAsString;
    private String localizedMessage;

    public String getCauseAsString() {
        return causeAsString;
    }

    /**
     * Returns null until setLocalizedResolvedMessage has run; it is final, so subclasses cannot
     * bypass the stored value.
     */
    @Override
    public final String getLocalizedMessage() {
        return localizedMessage;
    }

    protected void setCauseAsString(String causeAsString) {
        this.causeAsString = causeAsString;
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

    protected BamException(String msg) {
        super(msg);
    }

    protected BamException(String msg, String messageCode, Object... args) {
        super(msg);
        this.messageCode = messageCode;
        this.args = args;
    }

    /**
     * Passes the locale's 'unknown' text as the default message for the code, together with the
     * stored arguments.
     */
    protected void setLocalizedResolvedMessage(Locale locale) {
        localizedMessage = MessagesUtil.getMessage(
                getMessageCode(),
                getArgs(),
                BamExceptionUtils.getUnknown(locale),
                locale);
    }
}
