package com.emc.ide.logger.dbc;

/**
 * Exception that is thrown if some of the DBC contracts fail
 * <p>
 */
public final class DBCAssertionException extends RuntimeException {

    // ===========================================================
    // Members
    // ===========================================================

    private static final long serialVersionUID = -1318334201023679998L;

    // ===========================================================
    // Constructor
    // ===========================================================

    /**
     * Creates a new exception with the specified message
     *
     * @param theMessage The exception message
     */
    public DBCAssertionException(String theMessage) {
        // Unchecked, so contract failures propagate without throws clauses on callers.
        super(theMessage);
    }
}
