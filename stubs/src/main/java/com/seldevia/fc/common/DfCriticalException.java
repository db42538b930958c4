// Stand-in for the repository client API: an unchecked error that must stop the caller, with a message id and arguments.
package com.seldevia.fc.common;

import java.text.MessageFormat;

public class DfCriticalException extends RuntimeException {
    private final String messageId;

    public DfCriticalException(String messageId, Object[] args) {
        super(args == null ? messageId : messageId + ": " + MessageFormat.format(java.util.Arrays.toString(args), (Object[]) null));
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
