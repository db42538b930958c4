/*
 * An exception that carries validation errors grouped by object id and then attribute name, each
 * with a list of messages. toString renders every group as text, and printStackTrace prints that
 * text followed by the stack frames.
 */
package com.emc.xcp.runtime.engine.handler;

import com.seldevia.fc.common.DfException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationException extends DfException {

    private Map<String, Map<String, List<String>>> validationErrors = new HashMap<String, Map<String, List<String>>>();

    public ValidationException(Map<String, Map<String, List<String>>> errors) {
        // putAll copies only the outer map; the inner per-attribute maps and lists are the
        // caller's objects.
        validationErrors.putAll(errors);
    }

    public Map<String, Map<String, List<String>>> getValidationErrors() {
        return validationErrors;
    }

    @Override
    public void printStackTrace(PrintStream s) {
        // Holding the stream's lock keeps the report and frames together when other threads print
        // to the same stream.
        synchronized (s) {
            // Prints the full error report from toString, then only this exception's frames; no
            // cause is printed.
            s.println(this);
            StackTraceElement[] trace = getStackTrace();
            for (int i = 0; i < trace.length; i++)
                s.println("\tat " + trace[i]);
        }
    }

    @Override
    public String toString() {
        StringBuilder message = new StringBuilder();
        message.append("The following validation errors happened during transaction commit");
        message.append("\n");
        // For example, object 09x with attribute amount and message "too large" gives a header
        // line, then "…during save of  09x", then "Validation errors for attribute amount", then
        // "too large".
        for (String objId : validationErrors.keySet()) {
            message.append("The following validation errors occurred during save of  ").append(objId).append("\n");
            Map<String, List<String>> attrValidationErrors = validationErrors.get(objId);
            for (String attr : attrValidationErrors.keySet()) {
                message.append("Validation errors for attribute " + attr).append("\n");
                for (String error : attrValidationErrors.get(attr)) {
                    message.append(error).append("\n");
                }
            }
        }
        return message.toString();
    }

}
