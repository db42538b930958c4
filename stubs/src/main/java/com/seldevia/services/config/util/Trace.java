// Stand-in for the configuration services API: trace output, handed on to log4j.
package com.seldevia.services.config.util;

import org.apache.log4j.Logger;

public final class Trace {
    private static final Logger LOG = Logger.getLogger(Trace.class);

    private Trace() {
    }

    public static void debug(String message) {
        LOG.debug(message);
    }

    public static void trace(String message, Throwable t) {
        LOG.trace(message, t);
    }

    public static void error(Class<?> source, String message, Throwable t) {
        Logger.getLogger(source).error(message, t);
    }
}
