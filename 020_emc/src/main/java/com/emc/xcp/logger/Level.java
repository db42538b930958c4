package com.emc.xcp.logger;

/**
 * Enumeration that keeps track of logging levels
 */
public enum Level {

    // ===========================================================
    // Constans
    // ===========================================================

    /** Highest severity logging level */
    FATAL("[FATAL] ", 6),

    /** Error level messages */
    ERROR("[ERROR] ", 5),

    /** Warning level messages */
    WARN("[WARN] ", 4),

    /** Conventional level used informational messages */
    INFO("[INFO] ", 3),

    /** Debug level messages */
    DEBUG("[DEBUG] ", 2),

    /** Trace level messages */
    TRACE("[TRACE] ", 1);

    // ===========================================================
    // Members
    // ===========================================================

    private String m_levelDescr = null;
    private int m_severity;

    // ===========================================================
    // Constructor
    // ===========================================================

    private Level(final String theLevelDescr, final int theSeverity) {
        m_levelDescr = theLevelDescr;
        m_severity = theSeverity;
    }
    
    // ===========================================================
    // Functional Methods
    // ===========================================================

    /** Returns the level description */
    public String getDescr() {
        return m_levelDescr;
    }

    /**{@inheritDoc}*/
    @Override
    public String toString() {
        return getDescr();
    }
    
    /**Returns the severity*/
    public int getSeverity() {
        return m_severity;
    }
}
