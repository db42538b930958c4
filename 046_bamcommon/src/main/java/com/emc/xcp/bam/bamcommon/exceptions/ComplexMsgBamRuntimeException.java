/*
 * Runtime exception whose message joins several message codes, each resolved with its own
 * arguments. The English text becomes getMessage and the default-locale text the localized
 * message. The unresolved list is kept so the text can be rebuilt for another locale.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Extends {@link BamRuntimeException} and builds its message by
 * resolving a List<UnresolvedMessage> of message codes and their arguments
 * and concatenating the results.
 *
 */
public class ComplexMsgBamRuntimeException extends BamRuntimeException {

    private static final long serialVersionUID = -6370286021723751554L;
    private final List<UnresolvedMessage> unresolvedMessages;

    public ComplexMsgBamRuntimeException(List<UnresolvedMessage> unresolvedMessages) {
        super(resolveMsgs(unresolvedMessages, Locale.ENGLISH));
        // This field must be assigned before the next line, because the overridden
        // setLocalizedResolvedMessage reads it.
        this.unresolvedMessages = unresolvedMessages;
        setLocalizedResolvedMessage(Locale.getDefault());
    }

    @Override
    protected void setLocalizedResolvedMessage(Locale locale) {
        localizedMessage = resolveMsgs(unresolvedMessages,locale);
    }

    public ComplexMsgBamRuntimeException(List<UnresolvedMessage> unresolvedMessage, Throwable cause) {
        this(unresolvedMessage);
        initCause(cause);
    }

    public List<UnresolvedMessage> getUnresolvedMessages() {
        return unresolvedMessages;
    }

    /**
     * Appends each resolved message with no separator, so messages resolving to 'A' and 'B' give
     * 'AB'. An empty list gives an empty result, and a null list throws NullPointerException.
     */
    private static String resolveMsgs(List<UnresolvedMessage> unresolvedMessages,Locale locale) {
        StringBuilder sb = new StringBuilder();
        for (UnresolvedMessage unresolvedMessage : unresolvedMessages) {
            String resolvedMessage = MessagesUtil.getMessage(unresolvedMessage.getMessageCode(),
                    unresolvedMessage.getArgs(), BamExceptionUtils.getUnknown(locale),locale);
            sb.append(resolvedMessage);
        }
        return sb.toString();
    }


    /**
     * A message code with its arguments, resolved when the exception's
     * message is built.
     */
    public static class UnresolvedMessage implements Serializable{
        private static final long serialVersionUID = -1113997983512303847L;
        /**
         * Both fields stay null until set, and a null code or argument array is passed to
         * MessagesUtil unchanged.
         */
        private String messageCode;
        private Object[] args;

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public Object[] getArgs() {
            return args;
        }

        public void setArgs(Object[] args) {
            this.args = args;
        }
    }
}
