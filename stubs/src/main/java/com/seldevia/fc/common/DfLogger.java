// Stand-in for the repository client API: the logging facade, handing on to log4j with the source's class as logger name.
package com.seldevia.fc.common;

import java.text.MessageFormat;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class DfLogger {
    private DfLogger() {
    }

    private static Logger logger(Object source) {
        if (source instanceof Class) {
            return Logger.getLogger((Class<?>) source);
        }
        if (source instanceof String) {
            return Logger.getLogger((String) source);
        }
        return Logger.getLogger(source == null ? DfLogger.class : source.getClass());
    }

    private static void log(Level level, Object source, String message, Object[] params, Throwable t) {
        Logger l = logger(source);
        if (l.isEnabledFor(level)) {
            l.log(level, params == null || message == null ? message : MessageFormat.format(message, params), t);
        }
    }

    public static boolean isDebugEnabled(Object source) {
        return logger(source).isDebugEnabled();
    }

    public static boolean isInfoEnabled(Object source) {
        return logger(source).isInfoEnabled();
    }

    public static void debug(Object source, String message, Object[] params, Throwable t) {
        log(Level.DEBUG, source, message, params, t);
    }

    public static void info(Object source, String message, Object[] params, Throwable t) {
        log(Level.INFO, source, message, params, t);
    }

    public static void warn(Object source, String message, Object[] params, Throwable t) {
        log(Level.WARN, source, message, params, t);
    }

    public static void error(Object source, String message, Object[] params, Throwable t) {
        log(Level.ERROR, source, message, params, t);
    }
}
