package com.emc.xcp.model.endpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Whether a JMS endpoint sends to a queue or a topic.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum JMSConnectionType implements Enumerator {
	QUEUE(0, "QUEUE", "QUEUE"),

	TOPIC(1, "TOPIC", "TOPIC");

	public static final int QUEUE_VALUE = 0;

	public static final int TOPIC_VALUE = 1;

	private static final JMSConnectionType[] VALUES_ARRAY = new JMSConnectionType[] { QUEUE, TOPIC, };

	public static final List<JMSConnectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static JMSConnectionType get(String literal) {
		for (JMSConnectionType result : VALUES_ARRAY) {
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
	public static JMSConnectionType getByName(String name) {
		for (JMSConnectionType result : VALUES_ARRAY) {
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
	public static JMSConnectionType get(int value) {
		switch (value) {
		case QUEUE_VALUE:
			return QUEUE;
		case TOPIC_VALUE:
			return TOPIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private JMSConnectionType(int value, String name, String literal) {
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

} //JMSConnectionType
