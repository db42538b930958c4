package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Datasource Relation Type Enum</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage#getDatasourceRelationTypeEnum()
 * @model
 * @generated
 */
public enum DatasourceRelationTypeEnum implements Enumerator {
	/**
	 * The '<em><b>HAS ONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HAS_ONE_VALUE
	 * @generated
	 * @ordered
	 */
	HAS_ONE(0, "HAS_ONE", "Has One"),

	/**
	 * The '<em><b>HAS MANY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HAS_MANY_VALUE
	 * @generated
	 * @ordered
	 */
	HAS_MANY(1, "HAS_MANY", "Has Many"),

	/**
	 * The '<em><b>ONE TO ONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_ONE_VALUE
	 * @generated
	 * @ordered
	 */
	ONE_TO_ONE(2, "ONE_TO_ONE", "One to One"),

	/**
	 * The '<em><b>ONE TO MANY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_MANY_VALUE
	 * @generated
	 * @ordered
	 */
	ONE_TO_MANY(3, "ONE_TO_MANY", "One to Many"),

	/**
	 * The '<em><b>MANY TO ONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MANY_TO_ONE_VALUE
	 * @generated
	 * @ordered
	 */
	MANY_TO_ONE(4, "MANY_TO_ONE", "Many to One"),

	/**
	 * The '<em><b>MANY TO MANY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MANY_TO_MANY_VALUE
	 * @generated
	 * @ordered
	 */
	MANY_TO_MANY(5, "MANY_TO_MANY", "Many to Many");

	/**
	 * The '<em><b>HAS ONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>HAS ONE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #HAS_ONE
	 * @model name="HAS_ONE" literal="Has One"
	 * @generated
	 * @ordered
	 */
	public static final int HAS_ONE_VALUE = 0;

	/**
	 * The '<em><b>HAS MANY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>HAS MANY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #HAS_MANY
	 * @model name="HAS_MANY" literal="Has Many"
	 * @generated
	 * @ordered
	 */
	public static final int HAS_MANY_VALUE = 1;

	/**
	 * The '<em><b>ONE TO ONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ONE TO ONE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_ONE
	 * @model name="ONE_TO_ONE" literal="One to One"
	 * @generated
	 * @ordered
	 */
	public static final int ONE_TO_ONE_VALUE = 2;

	/**
	 * The '<em><b>ONE TO MANY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ONE TO MANY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ONE_TO_MANY
	 * @model name="ONE_TO_MANY" literal="One to Many"
	 * @generated
	 * @ordered
	 */
	public static final int ONE_TO_MANY_VALUE = 3;

	/**
	 * The '<em><b>MANY TO ONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>MANY TO ONE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #MANY_TO_ONE
	 * @model name="MANY_TO_ONE" literal="Many to One"
	 * @generated
	 * @ordered
	 */
	public static final int MANY_TO_ONE_VALUE = 4;

	/**
	 * The '<em><b>MANY TO MANY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>MANY TO MANY</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #MANY_TO_MANY
	 * @model name="MANY_TO_MANY" literal="Many to Many"
	 * @generated
	 * @ordered
	 */
	public static final int MANY_TO_MANY_VALUE = 5;

	/**
	 * An array of all the '<em><b>Datasource Relation Type Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final DatasourceRelationTypeEnum[] VALUES_ARRAY =
		new DatasourceRelationTypeEnum[] {
			HAS_ONE,
			HAS_MANY,
			ONE_TO_ONE,
			ONE_TO_MANY,
			MANY_TO_ONE,
			MANY_TO_MANY,
		};

	/**
	 * A public read-only list of all the '<em><b>Datasource Relation Type Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<DatasourceRelationTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Datasource Relation Type Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static DatasourceRelationTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatasourceRelationTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Datasource Relation Type Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static DatasourceRelationTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatasourceRelationTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Datasource Relation Type Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static DatasourceRelationTypeEnum get(int value) {
		switch (value) {
			case HAS_ONE_VALUE: return HAS_ONE;
			case HAS_MANY_VALUE: return HAS_MANY;
			case ONE_TO_ONE_VALUE: return ONE_TO_ONE;
			case ONE_TO_MANY_VALUE: return ONE_TO_MANY;
			case MANY_TO_ONE_VALUE: return MANY_TO_ONE;
			case MANY_TO_MANY_VALUE: return MANY_TO_MANY;
		}
		return null;	
	}

	/**
	 * Returns the integer value of this '<em><b>Datasource Relation Type Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Datasource Relation Type Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Datasource Relation Type Enum</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the string representation of the enumerator.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
	/**
	 * Describes the different types of relation for valid _descendant_ relationships
	 */
	
	/**
	 * The integer value of this literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of this literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal value of this literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private DatasourceRelationTypeEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //DatasourceRelationTypeEnum
