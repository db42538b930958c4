package com.emc.xcp.logger;

/**
 * Class that handles logger events and sends the output to a sink, such as
 * file, console or a socket
 * <p>
 */
public interface IAppender {

    // ===========================================================
    // Functional Methods
    // ===========================================================

    /**
     * Handles the specified logger event
     *
     * @param theLoggingEvent
     *            The logger event
     */
    public void doAppend(final LoggingEvent theLoggingEvent);

    /** Returns the appender name */
    public String getName();
}
