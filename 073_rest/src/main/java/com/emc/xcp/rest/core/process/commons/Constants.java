/*
 * Shared strings. The first group holds action ids, and the second holds request parameter names.
 */
package com.emc.xcp.rest.core.process.commons;

public class Constants {

    public static final String ACQUIRE_ACTION = "acquire";
    public static final String COMPLETE_ACTION = "complete";
    public static final String DELEGATE_ACTION = "delegate";
    public static final String REPEAT_ACTION = "repeat";
    public static final String REJECT_ACTION = "reject";
    /**
     * Named UPDATE, but the value is "edit", so anything matching on the value must use "edit".
     */
    public static final String UPDATE_ACTION = "edit";
    public static final String ASSIGN_ACTION = "assign";
    public static final String REASSIGN_ACTION = "reassign";
    public static final String UNASSIGN_ACTION = "unassign";
    public static final String CHANGEWORKQ_ACTION = "changeworkqueue";
    public static final String HOLD_ACTION = "hold";
    public static final String UNHOLD_ACTION = "unhold";
    public static final String RESUME_ACTION = "resume";
    public static final String HALT_ACTION = "halt";
    public static final String TERMINATE_ACTION = "terminate";


    /**
     * Some values differ from their constant names: SUSPEND_UNTIL is "hold-until" and USER_NAMES
     * is the singular "user-name".
     */
    public static final String NEXT_PATHS= "next-path";
    public static final String SIGN_OFF_PASSWORD = "sign-off-password";
    public static final String USER_NAMES = "user-name";
    public static final String SUSPEND_UNTIL = "hold-until";
    public static final String QUEUE_NAME = "queue-name";

}
