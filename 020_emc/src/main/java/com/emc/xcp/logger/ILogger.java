package com.emc.xcp.logger;

import com.emc.xcp.logger.internal.impl.Log4JLoggerImpl;

import java.util.Set;

/**
 * Simple interface to the XCP logging infrastructure
 * <p>
 */
public interface ILogger {

    // ===========================================================
    // Members
    // ===========================================================

    /** The default stack depth position to be used by loggers */
    public static final int DEFAULT_STACK_DEPTH_POSITION = 3;

    /** Singleton instance */
    public static final ILogger INSTANCE = new Log4JLoggerImpl(DEFAULT_STACK_DEPTH_POSITION);

    // ===========================================================
    // Functional Methods
    // ===========================================================

    /**
     * Logs message at TRACE logging level and the exception provided
     * 
     * @param theMessage
     *            The message to log
     * @param theException
     *            The exception to log
     */
    public void trace(final String theMessage, final Throwable theException);

    /**
     * Logs message at TRACE logging level with no exception
     * 
     * @param theMessage
     *            The message to log
     */
    public void trace(final String theMessage);

    /**
     * Logs message at TRACE logging level
     * 
     * @param theMessage
     *            The message to log
     * @param theException
     *            The exception to log
     */
    public void trace(final IMessageProvider theMessage, final Throwable theException);

    /**
     * Logs message at TRACE logging level with no exception
     * 
     * @param theMessage
     *            The message to log
     */
    public void trace(final IMessageProvider theMessage);

    /**
     * Logs message at DEBUG logging level and the exception provided
     * 
     * @param theMessage the message to log
     * @param theException The exception associated with the message
     */
    public void debug(final String theMessage, final Throwable theException);

    /**
     * Logs message at DEBUG logging level and no exception
     * 
     * @param theMessage the message to log
     */
    public void debug(final String theMessage);

    /**
     * Logs message at DEBUG logging level and the exception provided
     * 
     * @param theMessage the message to log
     * @param theException The exception associated with the message
     */
    public void debug(final IMessageProvider theMessage, final Throwable theException);

    /**
     * Logs message at DEBUG logging level without exception
     * 
     * @param theMessage the message to log
     */
    public void debug(final IMessageProvider theMessage);

    /**
     * Logs message at INFO
     * 
     * @param theMessage the message to log
     */
    public void info(final String theMessage);

    /**
     * Logs message at INFO
     * 
     * @param theMessage the message to log
     */
    public void info(final IMessageProvider theMessage);

    /**
     * Logs message a WARN with no exception
     * 
     * @param theMessage the message to log
     */
    public void warn(final String theMessage);

    /**
     * Logs message a WARN
     * 
     * @param theMessage the message to log
     */
    public void warn(final IMessageProvider theMessage);

    /**
     * Logs message at WARN with the exception
     * 
     * @param theMessage the message to log
     * @param theException The exception associated with the message
     */
    public void warn(final String theMessage, final Throwable theException);

    /**
     * Logs message at ERROR with the exception
     * 
     * @param theMessage the message to log
     * @param theException The exception associated with the message
     */
    public void error(final String theMessage, final Throwable theException);

    /**
     * Logs message a with an exception at ERROR logging level
     * 
     * @param theMessage the message to log
     * @param theException The exception associated with the message
     */
    public void error(final IMessageProvider theMessage, final Throwable theException);

    /**
     * Returns true if the logging level 'warn' is enabled
     */
    public boolean isWarnEnabled();

    /**
     * Returns true if the logging level 'error' is enabled
     */
    public boolean isErrorEnabled();

    /**
     * Returns true if the logging level 'debug' is enabled
     */
    public boolean isDebugEnabled();

    /**
     * Returns true if the logging level 'trace' is enabled
     */
    public boolean isTraceEnabled();

    /**
     * Pushes the specified context string to be used by the loggers.
     * 
     * @param theContext
     *            The context string
     */
    public void pushContext(final String theContext);

    /**
     * Pops the string at the top of the context string stack
     */
    public void popContext();

    /**
     * Registers the appender so it receives events from the root log4j logger; adding the same
     * appender twice replaces its map entry but may leave an earlier wrapper attached.
     */
    public void addAppender(final IAppender theAppender);

    /**
     * Detaches the wrapper created for this appender; an appender that was never added looks up
     * null.
     */
    public void removeAppender(final IAppender theAppender);

    /** Returns the set of appenders */
    public Set<IAppender> getAppenders();

    
}
