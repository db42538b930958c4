/*
 * Enumerates the event kinds a trigger can react to. Each constant carries an integer code, a name
 * and a literal, and here the name and literal always equal the constant's identifier. Three
 * lookups resolve a constant: get(String) scans by literal, getByName scans by name, and get(int)
 * switches on the code. All three return null on no match instead of throwing. The codes are
 * sparse (1 to 22, 25 to 28, 32, 40 to 42), so integers in the gaps also yield null, and VALUES
 * exposes the constants in declaration order as a read-only list.
 */
package com.emc.xcp.model.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Implementing EMF's Enumerator exposes value, name and literal through the interface accessors.
 * The common factory's string conversion relies on this through get(String) and toString.
 */
public enum EventTriggerTypes implements Enumerator {
    CREATED(1, "CREATED", "CREATED"),
    UPDATED(2, "UPDATED", "UPDATED"),
    DELETED(3, "DELETED", "DELETED"),
    RELATED(4, "RELATED", "RELATED"),
    UNRELATED(5, "UNRELATED", "UNRELATED"),
    RELATIONUPDATED(6, "RELATIONUPDATED", "RELATIONUPDATED"),
    PROCESS_WORKFLOW_STARTED(7, "PROCESS_WORKFLOW_STARTED", "PROCESS_WORKFLOW_STARTED"),
    PROCESS_ACTIVITY_STARTED(8, "PROCESS_ACTIVITY_STARTED", "PROCESS_ACTIVITY_STARTED"),
    PROCESS_TASK_STARTED(9, "PROCESS_TASK_STARTED", "PROCESS_TASK_STARTED"),
    PROCESS_TASK_ACQUIRED(10, "PROCESS_TASK_ACQUIRED", "PROCESS_TASK_ACQUIRED"),
    PROCESS_TASK_DELEGATED(11, "PROCESS_TASK_DELEGATED", "PROCESS_TASK_DELEGATED"),
    PROCESS_TASK_FAILED(12, "PROCESS_TASK_FAILED", "PROCESS_TASK_FAILED"),
    PROCESS_TASK_SUSPEND_WQ_TASK(13, "PROCESS_TASK_SUSPEND_WQ_TASK", "PROCESS_TASK_SUSPEND_WQ_TASK"),
    PROCESS_TASK_UNSUSPEND_WQ_TASK(14, "PROCESS_TASK_UNSUSPEND_WQ_TASK", "PROCESS_TASK_UNSUSPEND_WQ_TASK"),
    PROCESS_TASK_SUSPENDED(15, "PROCESS_TASK_SUSPENDED", "PROCESS_TASK_SUSPENDED"),
    PROCESS_TASK_UNSUSPENDED(16, "PROCESS_TASK_UNSUSPENDED", "PROCESS_TASK_UNSUSPENDED"),
    PROCESS_TASK_COMPLETED(17, "PROCESS_TASK_COMPLETED", "PROCESS_TASK_COMPLETED"),
    PROCESS_TASK_INVOKED_SUBPROCESS(18, "PROCESS_TASK_INVOKED_SUBPROCESS", "PROCESS_TASK_INVOKED_SUBPROCESS"),
    PROCESS_ACTIVITY_COMPLETED(19, "PROCESS_ACTIVITY_COMPLETED", "PROCESS_ACTIVITY_COMPLETED"),
    PROCESS_WORKFLOW_CHANGESTATE(20, "PROCESS_WORKFLOW_CHANGESTATE", "PROCESS_WORKFLOW_CHANGESTATE"),
    PROCESS_WORKFLOW_ABORTED(21, "PROCESS_WORKFLOW_ABORTED", "PROCESS_WORKFLOW_ABORTED"),
    PROCESS_WORKFLOW_COMPLETED(22, "PROCESS_WORKFLOW_COMPLETED", "PROCESS_WORKFLOW_COMPLETED"),
    /**
     * Codes jump from 22 to 25 here, and no constant uses 23 or 24, so get(23) returns null.
     */
    LINKED(25, "LINKED", "LINKED"),
    UNLINKED(26, "UNLINKED", "UNLINKED"),
    CHECKEDOUT(27, "CHECKEDOUT", "CHECKEDOUT"),
    CHECKEDIN(28, "CHECKEDIN", "CHECKEDIN"),
    /**
     * Further gaps follow: no constant uses 29 to 31 or 33 to 39.
     */
    DISCOVERED_METADATA_UPDATED(32, "DISCOVERED_METADATA_UPDATED", "DISCOVERED_METADATA_UPDATED"),
    ASPECT_ATTACHED(40, "ASPECT_ATTACHED", "ASPECT_ATTACHED"),
    ASPECT_DETACHED(41, "ASPECT_DETACHED", "ASPECT_DETACHED"),
    ASPECT_UPDATED(42, "ASPECT_UPDATED", "ASPECT_UPDATED");

    /**
     * These are compile-time int constants mirroring each constructor's first argument. They must
     * stay literal constants because get(int) uses them as case labels. Each must also match its
     * constant's value, or get(int) and getValue() would disagree.
     */
    public final static int CREATED_VALUE = 1;
    public final static int UPDATED_VALUE = 2;
    public final static int DELETED_VALUE = 3;
    public final static int RELATED_VALUE = 4;
    public final static int UNRELATED_VALUE = 5;
    public final static int RELATIONUPDATED_VALUE = 6;
    public final static int PROCESS_WORKFLOW_STARTED_VALUE = 7;
    public final static int PROCESS_ACTIVITY_STARTED_VALUE = 8;
    public final static int PROCESS_TASK_STARTED_VALUE = 9;
    public final static int PROCESS_TASK_ACQUIRED_VALUE = 10;
    public final static int PROCESS_TASK_DELEGATED_VALUE = 11;
    public final static int PROCESS_TASK_FAILED_VALUE = 12;
    public final static int PROCESS_TASK_SUSPEND_WQ_TASK_VALUE = 13;
    public final static int PROCESS_TASK_UNSUSPEND_WQ_TASK_VALUE = 14;
    public final static int PROCESS_TASK_SUSPENDED_VALUE = 15;
    public final static int PROCESS_TASK_UNSUSPENDED_VALUE = 16;
    public final static int PROCESS_TASK_COMPLETED_VALUE = 17;
    public final static int PROCESS_TASK_INVOKED_SUBPROCESS_VALUE = 18;
    public final static int PROCESS_ACTIVITY_COMPLETED_VALUE = 19;
    public final static int PROCESS_WORKFLOW_CHANGESTATE_VALUE = 20;
    public final static int PROCESS_WORKFLOW_ABORTED_VALUE = 21;
    public final static int PROCESS_WORKFLOW_COMPLETED_VALUE = 22;
    public final static int LINKED_VALUE = 25;
    public final static int UNLINKED_VALUE = 26;
    public final static int CHECKEDOUT_VALUE = 27;
    public final static int CHECKEDIN_VALUE = 28;
    public final static int DISCOVERED_METADATA_UPDATED_VALUE = 32;
    public final static int ASPECT_ATTACHED_VALUE = 40;
    public final static int ASPECT_DETACHED_VALUE = 41;
    public final static int ASPECT_UPDATED_VALUE = 42;

    /**
     * Holds the constants in declaration order, and both string lookups scan it front to back.
     * Since every literal and every name is distinct, at most one entry can match.
     */
    private final static EventTriggerTypes[] VALUES_ARRAY =
            new EventTriggerTypes[] {
            		CREATED,
            		UPDATED,
            		DELETED,
            		RELATED,
            		UNRELATED,
            		RELATIONUPDATED,
            		PROCESS_WORKFLOW_STARTED,
            		PROCESS_ACTIVITY_STARTED,
            		PROCESS_TASK_STARTED,
            		PROCESS_TASK_ACQUIRED,
            		PROCESS_TASK_DELEGATED,
            		PROCESS_TASK_FAILED,
            		PROCESS_TASK_SUSPEND_WQ_TASK,
            		PROCESS_TASK_UNSUSPEND_WQ_TASK,
            		PROCESS_TASK_SUSPENDED,
            		PROCESS_TASK_UNSUSPENDED,
            		PROCESS_TASK_COMPLETED,
            		PROCESS_TASK_INVOKED_SUBPROCESS,
            		PROCESS_ACTIVITY_COMPLETED,
            		PROCESS_WORKFLOW_CHANGESTATE,
            		PROCESS_WORKFLOW_ABORTED,
            		PROCESS_WORKFLOW_COMPLETED,
            		LINKED,
            		UNLINKED,
            		CHECKEDOUT,
            		CHECKEDIN,
            		DISCOVERED_METADATA_UPDATED,
            		ASPECT_ATTACHED,
            		ASPECT_DETACHED,
            		ASPECT_UPDATED,
            };

    /**
     * Arrays.asList wraps VALUES_ARRAY without copying, and unmodifiableList rejects writes.
     * Callers can iterate the constants but cannot reorder or replace them.
     */
    public static final List<EventTriggerTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear scan that compares each toString(), which returns the literal, against the argument.
     * The match is case-sensitive, so "CREATED" finds CREATED while "created" returns null. A null
     * argument never matches because equals(null) is false, so it gives null rather than an
     * exception.
     */
    public static EventTriggerTypes get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EventTriggerTypes result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same scan as get(String) but over getName(). Because every constant's name equals its
     * literal here, both lookups give the same answer for any input.
     */
    public static EventTriggerTypes getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EventTriggerTypes result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Maps a code straight to its constant: get(27) returns CHECKEDOUT, while get(0), get(29) or
     * any negative value falls through to null.
     */
    public static EventTriggerTypes get(int value) {
        switch (value) {
            case CREATED_VALUE: return CREATED;
            case UPDATED_VALUE: return UPDATED;
            case DELETED_VALUE: return DELETED;
            case RELATED_VALUE: return RELATED;
            case UNRELATED_VALUE: return UNRELATED;
            case RELATIONUPDATED_VALUE: return RELATIONUPDATED;
            case PROCESS_WORKFLOW_STARTED_VALUE: return PROCESS_WORKFLOW_STARTED;
            case PROCESS_ACTIVITY_STARTED_VALUE: return PROCESS_ACTIVITY_STARTED;
            case PROCESS_TASK_STARTED_VALUE: return PROCESS_TASK_STARTED;
            case PROCESS_TASK_ACQUIRED_VALUE: return PROCESS_TASK_ACQUIRED;
            case PROCESS_TASK_DELEGATED_VALUE: return PROCESS_TASK_DELEGATED;
            case PROCESS_TASK_FAILED_VALUE: return PROCESS_TASK_FAILED;
            case PROCESS_TASK_SUSPEND_WQ_TASK_VALUE: return PROCESS_TASK_SUSPEND_WQ_TASK;
            case PROCESS_TASK_UNSUSPEND_WQ_TASK_VALUE: return PROCESS_TASK_UNSUSPEND_WQ_TASK;
            case PROCESS_TASK_SUSPENDED_VALUE: return PROCESS_TASK_SUSPENDED;
            case PROCESS_TASK_UNSUSPENDED_VALUE: return PROCESS_TASK_UNSUSPENDED;
            case PROCESS_TASK_COMPLETED_VALUE: return PROCESS_TASK_COMPLETED;
            case PROCESS_TASK_INVOKED_SUBPROCESS_VALUE: return PROCESS_TASK_INVOKED_SUBPROCESS;
            case PROCESS_ACTIVITY_COMPLETED_VALUE: return PROCESS_ACTIVITY_COMPLETED;
            case PROCESS_WORKFLOW_CHANGESTATE_VALUE: return PROCESS_WORKFLOW_CHANGESTATE;
            case PROCESS_WORKFLOW_ABORTED_VALUE: return PROCESS_WORKFLOW_ABORTED;
            case PROCESS_WORKFLOW_COMPLETED_VALUE: return PROCESS_WORKFLOW_COMPLETED;
            case LINKED_VALUE: return LINKED;
            case UNLINKED_VALUE: return UNLINKED;
            case CHECKEDOUT_VALUE: return CHECKEDOUT;
            case CHECKEDIN_VALUE: return CHECKEDIN;
            case DISCOVERED_METADATA_UPDATED_VALUE: return DISCOVERED_METADATA_UPDATED;
            case ASPECT_ATTACHED_VALUE: return ASPECT_ATTACHED;
            case ASPECT_DETACHED_VALUE: return ASPECT_DETACHED;
            case ASPECT_UPDATED_VALUE: return ASPECT_UPDATED;
        }
        return null;
    }

    /**
     * All three are set once by the constructor. value backs getValue(), name backs getByName, and
     * literal backs get(String) and toString.
     */
    private final int value;
    private final String name;
    private final String literal;

    private EventTriggerTypes(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
      return value;
    }

    public String getName() {
      return name;
    }

    public String getLiteral() {
      return literal;
    }

    /**
     * Returns the literal instead of Enum's identifier. The two coincide for every constant here,
     * but get(String) and the factory's string conversion depend on this method returning the
     * literal.
     */
    @Override
    public String toString() {
        return literal;
    }
}
