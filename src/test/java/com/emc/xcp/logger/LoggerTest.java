/*
 * Attaches an in-memory appender to the log4j root logger around each test, logs through
 * ILogger.INSTANCE, and checks the logger name and the NDC of the events captured.
 */
package com.emc.xcp.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The logger the program's classes call (ILogger.INSTANCE): a message goes to the log4j logger named after the calling
 * class, and carries the pushed context until it is popped.
 */
public class LoggerTest {

    private final List<LoggingEvent> events = new ArrayList<LoggingEvent>();

    /**
     * Keeps only messages that start with "hz ", so other output reaching the root logger cannot
     * shift the indexes the tests read.
     */
    private final AppenderSkeleton capture = new AppenderSkeleton() {
        protected void append(LoggingEvent event) {
            if (String.valueOf(event.getMessage()).startsWith("hz ")) {
                // In log4j a LoggingEvent looks up the NDC lazily. Reading it here fixes the
                // context current at logging time, before popContext changes it.
                event.getNDC();
                events.add(event);
            }
        }

        public void close() {
        }

        public boolean requiresLayout() {
            return false;
        }
    };

    @Before
    public void capture() {
        Logger.getRootLogger().addAppender(capture);
    }

    @After
    public void release() {
        // The root logger outlives each test, so the appender is removed to keep the appenders
        // from piling up.
        Logger.getRootLogger().removeAppender(capture);
    }

    @Test
    public void logsUnderTheCallingClass() {
        ILogger.INSTANCE.info("hz archive started");
        ILogger.INSTANCE.warn("hz archive failed", new IllegalStateException());

        // The name is the caller's class, not the class of the logger that was called.
        assertEquals(LoggerTest.class.getName(), events.get(0).getLoggerName());
        assertEquals(LoggerTest.class.getName(), events.get(1).getLoggerName());
    }

    @Test
    public void contextIsKeptUntilPopped() {
        ILogger.INSTANCE.pushContext("hz-deploy");
        ILogger.INSTANCE.info("hz step");
        ILogger.INSTANCE.popContext();
        ILogger.INSTANCE.info("hz done");

        // "hz step" was logged while "hz-deploy" was pushed, and "hz done" after the pop, so it
        // has no NDC.
        assertEquals("hz-deploy", events.get(0).getNDC());
        assertNull(events.get(1).getNDC());
    }
}
