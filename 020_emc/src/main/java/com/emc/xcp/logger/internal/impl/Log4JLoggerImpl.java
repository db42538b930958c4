package com.emc.xcp.logger.internal.impl;

import com.emc.xcp.logger.IAppender;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.logger.IMessageProvider;
import com.emc.xcp.logger.util.LoggerUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.NDC;
import org.apache.log4j.Priority;

/**
 * XCP Logger implementation for log4j infrastructure
 * <p>
 */
public class Log4JLoggerImpl implements ILogger {

    // ===========================================================
    // Members
    // ===========================================================

    /** Stack depth position passed to LoggerUtils when resolving the log4j logger */
    private final int stackDepth;

    /**
     * Passed to log4j so it skips this class when locating the caller, keeping reported location
     * on the user's code.
     */
    private static final String FQCN = Log4JLoggerImpl.class.getName();

    
    /**
     * Maps each user appender to its log4j wrapper so removal can detach the same wrapper
     * instance; not synchronized.
     */
    private Map<IAppender, Appender> m_theAppenderMap = new HashMap<IAppender, Appender>();
    

    // ===========================================================
    // Constructor
    // ===========================================================

    /**
     * Creates the logger instance positioned on the specified stack depth
     * 
     * @param theStackDepth
     *            The stack depth position
     */
    public Log4JLoggerImpl(int theStackDepth) {
        // Number of frames between the public call and the caller whose logger should be used;
        // ILogger.INSTANCE uses 4.
        this.stackDepth = theStackDepth;
    }
    
    // ===========================================================
    // Functional Methods
    // ===========================================================

    /** {@inheritDoc} */
    public void trace(final String theMessage, final Throwable theException) {
        // Every public method calls log directly so the stack depth to the user caller is the same
        // for all levels.
        log(Level.TRACE, theMessage, theException, stackDepth);
    }

    /** {@inheritDoc} */
    public void trace(final String theMessage) {
        log(Level.TRACE, theMessage, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void trace(final IMessageProvider theMessage) {
        log(Level.TRACE, theMessage, stackDepth);
    }

    /** {@inheritDoc} */
    public void trace(final IMessageProvider theMessage, final Throwable theException) {
        log(Level.TRACE, theMessage, theException, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void debug(final String theMessage, final Throwable theException) {
        log(Level.DEBUG, theMessage, theException, stackDepth);
    }

    /** {@inheritDoc} */
    public void debug(final String theMessage) {

        log(Level.DEBUG, theMessage, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void debug(final IMessageProvider theMessage) {
        log(Level.DEBUG, theMessage, stackDepth);
    }

    /** {@inheritDoc} */
    public void debug(final IMessageProvider theMessage, final Throwable theException) {
        log(Level.DEBUG, theMessage, theException, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void info(final String theMessage) {
        log(Level.INFO, theMessage, stackDepth);
    }

    /** {@inheritDoc} */
    public void info(final IMessageProvider theMessage) {
        log(Level.INFO, theMessage, stackDepth);
    }

    /** {@inheritDoc} */
    public void warn(final String theMessage) {
        log(Level.WARN, theMessage, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void warn(final IMessageProvider theMessage) {
        log(Level.WARN, theMessage, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void warn(final String theMessage, final Throwable theException) {
        log(Level.WARN, theMessage, theException, stackDepth);
    }

    /** {@inheritDoc} */
    public void error(final String theMessage, final Throwable theException) {
        log(Level.ERROR, theMessage, theException, stackDepth);
    }
    
    /** {@inheritDoc} */
    public void error(final IMessageProvider theMessage, final Throwable theException) {
        log(Level.ERROR, theMessage, theException, stackDepth);
    }
    
    /** {@inheritDoc} */
    public boolean isWarnEnabled() {
        // The enabled check resolves the logger for the calling class, so the answer can differ
        // per caller.
        return LoggerUtils.isEnabledFor(Level.WARN, stackDepth);
    }

    /** {@inheritDoc} */
    public boolean isErrorEnabled() {
        return LoggerUtils.isEnabledFor(Level.ERROR, stackDepth);
    }

    /** {@inheritDoc} */
    public boolean isDebugEnabled() {
        return LoggerUtils.isEnabledFor(Level.DEBUG, stackDepth);
    }

    /** {@inheritDoc} */
    public boolean isTraceEnabled() {
        return LoggerUtils.isEnabledFor(Level.TRACE, stackDepth);
    }

    /** {@inheritDoc} */
    public void pushContext(final String theContext) {
        NDC.push(theContext);
    }

    /**{@inheritDoc}*/
    public void popContext() {
        // Checked only with assertions enabled; otherwise popping an empty stack goes to NDC as
        // is.
        assert NDC.getDepth() > 0 : "Cannot pop from content when the context is empty";
        NDC.pop();
        // Removing the empty stack drops the per-thread NDC storage so it is not kept for a thread
        // with no context.
        if (NDC.getDepth() == 0) {
            NDC.remove();
        }
    }

    /** {@inheritDoc} */
    public void addAppender(IAppender theAppender) {
        // A fresh wrapper per call; the map holds the latest one for this appender.
        Log4jAppenderWrapper theWrapper = new Log4jAppenderWrapper(theAppender);
        m_theAppenderMap.put(theAppender, theWrapper);
        Logger.getRootLogger().addAppender(theWrapper);
    }

    /** {@inheritDoc}*/
    public void removeAppender(IAppender theAppender) {
        // Detach before dropping the mapping, since the wrapper is only reachable through the map.
        Logger.getRootLogger().removeAppender(m_theAppenderMap.get(theAppender));
        m_theAppenderMap.remove(theAppender);
    }

    /**{@inheritDoc}*/
    public Set<IAppender> getAppenders() {
        // A copy, so callers cannot change the registered appenders through the returned set.
        return new HashSet<IAppender>(m_theAppenderMap.keySet());
    }

    
    // ===========================================================
    // Private Methods
    // ===========================================================

    /**
     * Logs message at the specified level
     * 
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The message to log
     * @param theStackDepth The stack depth offset
     */
    private void log(Priority theLevel, String theMessage, int theStackDepth) {
        // Delegates with a null exception.
        log(theLevel, theMessage, null, theStackDepth + 1);
    }

    /**
     * Logs message at the specified level
     * 
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The message to log
     * @param theStackDepth The stack depth offset
     */
    private void log(Priority theLevel, IMessageProvider theMessage, int theStackDepth) {
        log(theLevel, theMessage, null, theStackDepth + 1);
    }

    /**
     * Logs message at the specified level with the provided exception
     * 
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The message to log
     * @param theException
     *            The exception to log
     * @param theStackDepth The stack depth offset
     */
    private void log(Priority theLevel, String theMessage, Throwable theException, int theStackDepth) {
        // The extra 1 accounts for this helper's own frame so the depth still reaches the user's
        // caller.
        Logger theLogger = LoggerUtils.getLog4jLogger(theStackDepth + 1);
        theLogger.log(FQCN, theLevel, theMessage, theException);
    }

    /**
     * Logs message at the specified level and the exception provided
     * 
     * @param theLevel
     *            the logging level
     * @param theMessage
     *            the message to log
     * @param theException
     *            The exception to log
     * @param theStackDepth The stack depth offset
     */
    private void log(Priority theLevel, IMessageProvider theMessage, Throwable theException, int theStackDepth) {
        // Same one frame adjustment as the string variant.
        Logger theLogger = LoggerUtils.getLog4jLogger(theStackDepth + 1);
        // Guarded so the provider's getMessage runs only when the level is enabled; the string
        // variant leaves that check to log4j.
        if (theLogger.isEnabledFor(theLevel)) {
            theLogger.log(FQCN, theLevel, theMessage.getMessage(), theException);
        }
    }
}
