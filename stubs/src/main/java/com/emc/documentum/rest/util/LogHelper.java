// Stand-in for the REST core framework: logs messages of the framework's message bundle by their codes.
package com.emc.documentum.rest.util;

import org.apache.commons.logging.Log;

import com.emc.documentum.rest.config.MessageBundle;

public class LogHelper {

    public static void debugWithCode(Log log, String code, Object[] args) {
        if (log.isDebugEnabled()) {
            log.debug(MessageBundle.INSTANCE.get(code, args));
        }
    }

    public static void errorWithCode(Log log, Exception e, String code, Object[] args) {
        log.error(MessageBundle.INSTANCE.get(code, args), e);
    }

    public static void trace(Log log, String format, Object... args) {
        if (log.isTraceEnabled()) {
            log.trace(String.format(format, args));
        }
    }
}
