package com.emc.ide.logger.dbc;

import com.emc.ide.logger.IMessage;

/**
 * Utility class that provides methods to check conditions
 * <p>
 */
public class DBC {

    /**
     * Ensures the specified object is not null
     * 
     * @param theObject
     *            The object to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void isNotNull(Object theObject, String theErrorMessage) {
        // The message is only concatenated, so a null message yields the text "null" rather than a
        // second failure.
        if (theObject == null) {
            throw new DBCAssertionException("null argument:" + theErrorMessage);
        }
    }

    /**
     * Ensures the specified object is not null
     * 
     * @param theObject
     *            The object to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void isNotNull(Object theObject, final IMessage theErrorMessage) {
        // The IMessage is resolved only when the check fails, so building the text costs nothing
        // on the success path; a null IMessage here throws NullPointerException instead of the
        // assertion.
        if (theObject == null) {
            throw new DBCAssertionException("null argument:" + theErrorMessage.getMessage());
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static boolean isTrue(boolean theValue, String theErrorMessage) {
        // Returning the value lets the check sit inside a boolean expression; it can only ever
        // return true.
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: " + theErrorMessage);
        }
        return theValue;
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static boolean isTrue(boolean theValue, final IMessage theErrorMessage) {
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: " + theErrorMessage.getMessage());
        }
        return theValue;
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void preCondition(boolean theValue, String theErrorMessage) {
        // Same test as isTrue, but the "precondition" prefix tells the reader which contract side
        // broke.
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: precondition " + theErrorMessage);
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void preCondition(boolean theValue, final IMessage theErrorMessage) {
        // The message is resolved lazily, only on failure.
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: precondition " + theErrorMessage.getMessage());
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void postCondition(boolean theValue, String theErrorMessage) {
        // Postconditions use the "postcondition" prefix so failures are distinguishable in logs.
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: postcondition " + theErrorMessage);
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void postCondition(boolean theValue, final IMessage theErrorMessage) {
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: postcondition " + theErrorMessage.getMessage());
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void invariant(boolean theValue, String theErrorMessage) {
        // Invariants use the "invariant" prefix; otherwise identical to the other checks.
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: invariant " + theErrorMessage);
        }
    }

    /**
     * Ensures the specified boolean value is 'true'
     * 
     * @param theValue
     *            The value to check
     * @param theErrorMessage
     *            the error message to use in the thrown exception
     */
    public static void invariant(boolean theValue, final IMessage theErrorMessage) {
        if (theValue == false) {
            throw new DBCAssertionException("assertion failed: invariant " + theErrorMessage.getMessage());
        }
    }
}
