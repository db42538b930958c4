package com.emc.xcp.model.processmodel.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Performer Type</b></em>',
 * and utility methods for working with them.
 */
public enum PerformerType implements Enumerator {
	/**
	 * The '<em><b>Supervisor</b></em>' literal object.
	 * @see #SUPERVISOR_VALUE
	 */
	SUPERVISOR(0, "Supervisor", "SUPERVISOR"),

	/**
	 * The '<em><b>Docbase Owner</b></em>' literal object.
	 * @see #DOCBASE_OWNER_VALUE
	 */
	DOCBASE_OWNER(1, "DocbaseOwner", "DOCBASE_OWNER"),
	/**
	 * The '<em><b>All Performers</b></em>' literal object.
	 * @see #ALL_PERFORMERS_VALUE
	 */
	ALL_PERFORMERS(-1, "AllPerformers", "ALL_PERFORMERS"),

	/**
	 * The '<em><b>Performers With Incomplete Task</b></em>' literal object.
	 * @see #PERFORMERS_WITH_INCOMPLETE_TASK_VALUE
	 */
	PERFORMERS_WITH_INCOMPLETE_TASK(-2, "PerformersWithIncompleteTask", "INCOMPLETE_PERFORMERS"),

	/**
	 * The '<em><b>All Users</b></em>' literal object.
	 * @see #ALL_USERS_VALUE
	 */
	ALL_USERS(-3, "AllUsers", "dm_world");

	/**
	 * The '<em><b>Supervisor</b></em>' literal value.
	 * @see #SUPERVISOR
	 */
	public static final int SUPERVISOR_VALUE = 0;

	/**
	 * The '<em><b>Docbase Owner</b></em>' literal value.
	 * @see #DOCBASE_OWNER
	 */
	public static final int DOCBASE_OWNER_VALUE = 1;

	/**
	 * The '<em><b>All Performers</b></em>' literal value.
	 * @see #ALL_PERFORMERS
	 */
	public static final int ALL_PERFORMERS_VALUE = -1;

	/**
	 * The '<em><b>Performers With Incomplete Task</b></em>' literal value.
	 * @see #PERFORMERS_WITH_INCOMPLETE_TASK
	 */
	public static final int PERFORMERS_WITH_INCOMPLETE_TASK_VALUE = -2;

	/**
	 * The '<em><b>All Users</b></em>' literal value.
	 * @see #ALL_USERS
	 */
	public static final int ALL_USERS_VALUE = -3;

	/**
	 * An array of all the '<em><b>Performer Type</b></em>' enumerators.
	 */
	private static final PerformerType[] VALUES_ARRAY =
		new PerformerType[] {
			SUPERVISOR,
			DOCBASE_OWNER,
			ALL_PERFORMERS,
			PERFORMERS_WITH_INCOMPLETE_TASK,
			ALL_USERS
		};

	/**
	 * A public read-only list of all the '<em><b>Performer Type</b></em>' enumerators.
	 */
	public static final List<PerformerType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Performer Type</b></em>' literal with the specified literal value.
	 */
	public static PerformerType get(String literal) {
		// Matches against the literal, not the name, because toString returns the literal;
		// ALL_USERS is found by "dm_world", not "AllUsers". A null or unknown literal yields null
		// rather than an exception.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PerformerType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No match returns null, so callers must handle an absent type themselves.
		return null;
	}

	/**
	 * Returns the '<em><b>Performer Type</b></em>' literal with the specified name.
	 */
	public static PerformerType getByName(String name) {
		// Matches against the name, so "PerformersWithIncompleteTask" finds the entry whose
		// literal is "INCOMPLETE_PERFORMERS". A null name never matches and yields null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PerformerType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Performer Type</b></em>' literal with the specified integer value.
	 */
	public static PerformerType get(int value) {
		// The integer values are not ordinal positions: three are negative, so get(2) or any value
		// outside -3..1 returns null. Use these constants, never ordinal(), when persisting or
		// comparing.
		switch (value) {
			case SUPERVISOR_VALUE: return SUPERVISOR;
			case DOCBASE_OWNER_VALUE: return DOCBASE_OWNER;
			case ALL_PERFORMERS_VALUE: return ALL_PERFORMERS;
			case PERFORMERS_WITH_INCOMPLETE_TASK_VALUE: return PERFORMERS_WITH_INCOMPLETE_TASK;
			case ALL_USERS_VALUE: return ALL_USERS;
		}
		return null;
	}

	/**
	 * The '<em><b>Performer Type</b></em>' literal object's value.
	 */
	private final int value;

	/**
	 * The '<em><b>Performer Type</b></em>' literal object's name.
	 */
	private final String name;

	/**
	 * The '<em><b>Performer Type</b></em>' literal object's literal.
	 */
	private final String literal;

	/**
	 * Creates the '<em><b>Performer Type</b></em>' literal object with the specified value, name and literal.
	 */
	private PerformerType(int value, String name, String literal) {
		// All three keys are fixed per constant; get(String), getByName and get(int) each depend
		// on one of them staying unique across the enum.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Performer Type</b></em>' literal object.
	 * @return the integer value of the '<em><b>Performer Type</b></em>' literal object.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the '<em><b>Performer Type</b></em>' literal object.
	 * @return the name of the '<em><b>Performer Type</b></em>' literal object.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Performer Type</b></em>' literal object.
	 * @return the literal value of the '<em><b>Performer Type</b></em>' literal object.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returns the literal rather than the enum constant's Java name, so string output for
		// ALL_USERS is "dm_world" and round-trips only through get(String).
		return literal;
	}
	
} //PerformerType
