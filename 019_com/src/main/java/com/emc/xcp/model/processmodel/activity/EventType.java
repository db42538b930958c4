package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The activity events a notification e-mail template can be mapped to.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EventType implements Enumerator {
	PRE_TIMER_EXPIRED(0, "PreTimerExpired", "PreTimerExpired"),

	POST_TIMER_EXPIRED(1, "PostTimerExpired", "PostTimerExpired"),

	ACTIVITY_INSTANCE_STATE_CHANGED(2, "ActivityInstanceStateChanged", "ActivityInstanceStateChanged"),

	WORKITEM_STARTED(3, "WorkitemStarted", "WorkitemStarted"),

	WORKITEM_DELEGATED(4, "WorkitemDelegated", "WorkitemDelegated");

	public static final int PRE_TIMER_EXPIRED_VALUE = 0;

	public static final int POST_TIMER_EXPIRED_VALUE = 1;

	public static final int ACTIVITY_INSTANCE_STATE_CHANGED_VALUE = 2;

	public static final int WORKITEM_STARTED_VALUE = 3;

	public static final int WORKITEM_DELEGATED_VALUE = 4;

	private static final EventType[] VALUES_ARRAY = new EventType[] { PRE_TIMER_EXPIRED, POST_TIMER_EXPIRED, ACTIVITY_INSTANCE_STATE_CHANGED, WORKITEM_STARTED, WORKITEM_DELEGATED, };

	public static final List<EventType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static EventType get(String literal) {
		for (EventType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the constant with the given name, or null.
	 * @generated
	 */
	public static EventType getByName(String name) {
		for (EventType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the constant with the given int value, or null.
	 * @generated
	 */
	public static EventType get(int value) {
		switch (value) {
		case PRE_TIMER_EXPIRED_VALUE:
			return PRE_TIMER_EXPIRED;
		case POST_TIMER_EXPIRED_VALUE:
			return POST_TIMER_EXPIRED;
		case ACTIVITY_INSTANCE_STATE_CHANGED_VALUE:
			return ACTIVITY_INSTANCE_STATE_CHANGED;
		case WORKITEM_STARTED_VALUE:
			return WORKITEM_STARTED;
		case WORKITEM_DELEGATED_VALUE:
			return WORKITEM_DELEGATED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EventType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}

} //EventType
