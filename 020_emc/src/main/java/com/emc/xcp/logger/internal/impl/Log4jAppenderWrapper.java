/*
 * Bridges log4j to an IAppender: log4j calls append with its own event, which is turned into a
 * com.emc.xcp.logger.LoggingEvent and passed to the wrapped appender's doAppend. Log4JLoggerImpl
 * creates one wrapper per IAppender and attaches it to the root logger. Only INFO, DEBUG, WARN and
 * ERROR events are forwarded, and events at other levels are dropped.
 */
package com.emc.xcp.logger.internal.impl;

import com.emc.xcp.logger.IAppender;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Wrapper appender that allows to delegate calls to a different
 * framework event appender
 * <p>
 */
public class Log4jAppenderWrapper extends WriterAppender implements Appender {

    // ===========================================================
    // Members
    // ===========================================================

    private IAppender m_theXcpAppender;

    // ===========================================================
    // Constructor
    // ===========================================================

    public Log4jAppenderWrapper(final IAppender theXcpAppender) {
        // May be null, in which case append forwards nothing.
        this.m_theXcpAppender = theXcpAppender;
    }
    
    // ===========================================================
    // Functional Methods
    // ===========================================================

    public void append(final LoggingEvent theLoggerEvent) {
        // Starts empty so that an event with a null message is still forwarded, since
        // LoggingEvent's constructor rejects a null message.
        String msg = "";
        if (m_theXcpAppender != null) {
            if (theLoggerEvent != null) {
                final Object o = theLoggerEvent.getMessage();
                if (o != null) {
                    msg = o.toString();
                }
                if (Level.INFO.equals(theLoggerEvent.getLevel())) {
                    m_theXcpAppender.doAppend(new com.emc.xcp.logger.LoggingEvent(com.emc.xcp.logger.Level.INFO, msg, null, theLoggerEvent.getThreadName()));
                } else if (Level.DEBUG.equals(theLoggerEvent.getLevel())) {
                    // Unlike the other branches, DEBUG events keep the log4j logger name, so INFO,
                    // WARN and ERROR events reach the appender with a null logger name.
                    m_theXcpAppender.doAppend(new com.emc.xcp.logger.LoggingEvent(theLoggerEvent.getLoggerName(), com.emc.xcp.logger.Level.DEBUG, msg, null, theLoggerEvent.getThreadName()));
                } else if (Level.WARN.equals(theLoggerEvent.getLevel())) {
                    m_theXcpAppender.doAppend(new com.emc.xcp.logger.LoggingEvent(com.emc.xcp.logger.Level.WARN, msg, null, theLoggerEvent.getThreadName()));
                } else if (Level.ERROR.equals(theLoggerEvent.getLevel())) {
                    // Only ERROR events carry the throwable; for INFO, DEBUG and WARN any attached
                    // exception is left out.
                    m_theXcpAppender.doAppend(new com.emc.xcp.logger.LoggingEvent(com.emc.xcp.logger.Level.ERROR, msg, 
                            theLoggerEvent.getThrowableInformation() != null ? theLoggerEvent.getThrowableInformation().getThrowable() : null, theLoggerEvent.getThreadName()));
                } 
            }
        }
    }
}
