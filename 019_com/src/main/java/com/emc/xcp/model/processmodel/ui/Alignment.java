package com.emc.xcp.model.processmodel.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * A representation of the literals of the enumeration '
 * <em><b>Alignment</b></em>', and utility methods for working with them.
 * 
 */
public enum Alignment implements Enumerator {
	/**
	 * The '<em><b>Left</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #LEFT_VALUE
	 */
	LEFT(0, "Left", "Left"),

	/**
	 * The '<em><b>Right</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #RIGHT_VALUE
	 */
	RIGHT(2, "Right", "Right"),

	/**
	 * The '<em><b>Top</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TOP_VALUE
	 */
	TOP(3, "Top", "Top"),

	/**
	 * The '<em><b>Bottom</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #BOTTOM_VALUE
	 */
	BOTTOM(4, "Bottom", "Bottom"),

	/**
	 * The '<em><b>Center</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #CENTER_VALUE
	 */
	CENTER(1, "Center", "Center");

	/**
	 * The '<em><b>Left</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #LEFT
	 */
	public static final int LEFT_VALUE = 0;

	/**
	 * The '<em><b>Right</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #RIGHT
	 */
	public static final int RIGHT_VALUE = 2;

	/**
	 * The '<em><b>Top</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TOP
	 */
	public static final int TOP_VALUE = 3;

	/**
	 * The '<em><b>Bottom</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #BOTTOM
	 */
	public static final int BOTTOM_VALUE = 4;

	/**
	 * The '<em><b>Center</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #CENTER
	 */
	public static final int CENTER_VALUE = 1;

	/**
	 * An array of all the '<em><b>Alignment</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	private static final Alignment[] VALUES_ARRAY = new Alignment[] { LEFT,
			RIGHT, TOP, BOTTOM, CENTER, };

	/**
	 * A public read-only list of all the '<em><b>Alignment</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final List<Alignment> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Alignment</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Alignment get(String literal) {
		// The scan follows VALUES_ARRAY order, which matches declaration order. Since every
		// literal is distinct, order does not change the result.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			Alignment result = VALUES_ARRAY[i];
			// toString returns the literal, so this matches on the literal and not on the name.
			// Because literal.equals is called on the stored string, a null argument gives false
			// instead of throwing, and the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Reached when no literal matches exactly; the match is case-sensitive, so "left" returns
		// null.
		return null;
	}

	/**
	 * Returns the '<em><b>Alignment</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Alignment getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			Alignment result = VALUES_ARRAY[i];
			// Matches on name; for every literal here the name and literal strings are the same,
			// so this agrees with get(String) unless they diverge later.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		// Reached for a null or unknown name.
		return null;
	}

	/**
	 * Returns the '<em><b>Alignment</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Alignment get(int value) {
		// The integer values do not follow declaration order: CENTER is 1 although it is declared
		// last, so lookups must go by value and never by ordinal. For example, get(1) returns
		// CENTER, while CENTER.ordinal() is 4.
		switch (value) {
		case LEFT_VALUE:
			return LEFT;
		case RIGHT_VALUE:
			return RIGHT;
		case TOP_VALUE:
			return TOP;
		case BOTTOM_VALUE:
			return BOTTOM;
		case CENTER_VALUE:
			return CENTER;
		}
		// Any int outside 0 to 4 falls through to here, so callers must handle a null result.
		return null;
	}

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	private Alignment(int value, String name, String literal) {
		// The int values must stay equal to the matching *_VALUE constants, because get(int)
		// switches on those constants rather than on this field.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The value of the '<em><b>Alignment</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Alignment</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Alignment</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	private final String literal;

	/**
	 * Returns the integer value of the enumerator. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the integer value of the enumerator.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the name of the enumerator.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal value of the enumerator.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		// Returning the literal here is what get(String) depends on; changing toString would
		// change that lookup.
		return literal;
	}
	
} // Alignment
