// Stand-in for the repository client API: the checked exception of the client API, with a message id and a nested cause.
package com.seldevia.fc.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

public class DfException extends Exception implements IDfException {
    private String messageId;

    public DfException() {
        super();
    }

    public DfException(String message) {
        this(message, (Object[]) null, null);
    }

    public DfException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public DfException(String message, Throwable cause) {
        this(message, (Object[]) null, cause);
    }

    public DfException(String message, Object[] args) {
        this(message, args, null);
    }

    public DfException(String message, Object[] args, Throwable cause) {
        super(args == null || message == null ? message : MessageFormat.format(message, args), cause);
        this.messageId = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public IDfException getNextException() {
        return getCause() instanceof IDfException ? (IDfException) getCause() : null;
    }

    public String getStackTraceAsString() {
        StringWriter out = new StringWriter();
        printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
