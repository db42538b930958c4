/*
 * Gives IAppender implementations a fixed name. The constructor checks the name through
 * DBC.preCondition, and getName returns it, leaving doAppend to subclasses.
 */
package com.emc.xcp.logger;

import com.emc.ide.logger.dbc.DBC;

/**
 * Base abstract appender implementation
 * <p>
 */
public abstract class AbstractAppender implements IAppender {

    // ===========================================================
    // Members
    // ===========================================================

    private String m_appenderName = null;

    // ===========================================================
    // Constructor
    // ===========================================================

    /**
     * Creates the appender
     *
     * @param theAppenderName The name of the appender
     */
    public AbstractAppender(String theAppenderName) {
        // A null, empty or whitespace-only name such as "  " fails here with a
        // DBCAssertionException before the field is set.
        DBC.preCondition((theAppenderName != null) && (theAppenderName.trim().length() > 0),
                         "Appender name cannot be null or blank");

        m_appenderName = theAppenderName;
    }
    
    // ===========================================================
    // Functional Methods
    // ===========================================================

    /**
     * {@inheritDoc}
     */
    public String getName() {
        // Returns the name exactly as passed, without trimming.
        return m_appenderName;
    }
}
