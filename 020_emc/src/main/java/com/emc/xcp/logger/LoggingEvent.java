package com.emc.xcp.logger;

import com.emc.ide.logger.dbc.DBC;

/**
 * POJO that contains the information associated with a particular logging event
 * <p>
 */
public final class LoggingEvent {

    // ===========================================================
    // Members
    // ===========================================================

    private String m_strThreadName = null;
    /**
     * Never null after construction.
     */
    private Level m_level = null;
    /**
     * Never null after construction; an empty string is allowed.
     */
    private String m_message = null;
    /**
     * May be null when the event carries no exception.
     */
    private Throwable m_throwable = null;
    /**
     * Set only by the five argument constructor; null otherwise.
     */
    private String m_loggerName = null;

    // ===========================================================
    // Constructor
    // ===========================================================

    /**
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The associated message
     * @param theThrowable
     *            The associated throwable
     */
    public LoggingEvent(Level theLevel, String theMessage, Throwable theThrowable) {
        // Thread name left null for events created without one.
        this(theLevel, theMessage, theThrowable, null);
    }

    /**
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The associated message
     * @param theThrowable
     *            The associated throwable
     * @param theThreadName
     *            The name of the thread originating the event
     */
    public LoggingEvent(Level theLevel, String theMessage, Throwable theThrowable, String theThreadName) {
        // Both checks run before any field is set, so a failed event is never half built.
        DBC.preCondition((theLevel != null), "Logger level cannot be null");
        DBC.preCondition((theMessage != null), "Logger message cannot be null");

        m_level = theLevel;
        m_message = theMessage;
        m_throwable = theThrowable;
        m_strThreadName = theThreadName;
    }

    /**Convenience alternate logging event constructor
     * @param theLoggerName The name of the logger associated with this event
     * @param theLevel
     *            The logging level
     * @param theMessage
     *            The associated message
     * @param theThrowable
     *            The associated throwable
     * @param theThreadName
     *            The name of the thread originating the event
     */
    public LoggingEvent(String theLoggerName, Level theLevel, String theMessage, Throwable theThrowable, String theThreadName) {
        // Validation runs in the delegated constructor before the logger name is assigned.
        this(theLevel, theMessage, theThrowable, theThreadName);
        m_loggerName = theLoggerName;
    }
    
    // ===========================================================
    // Functional Methods
    // ===========================================================

    /**Returns the logger name*/
    public String getLoggerName() {
       return m_loggerName;
    }
    
    /** Returns logging level */
    public Level getLevel() {
        return m_level;
    }

    /** Returns logging message */
    public String getMessage() {
        return m_message;
    }

    /** Returns logging exception */
    public Throwable getThrowable() {
        return m_throwable;
    }

    /** Returns thread name */
    public String getThreadName() {
        return m_strThreadName;
    }
}
