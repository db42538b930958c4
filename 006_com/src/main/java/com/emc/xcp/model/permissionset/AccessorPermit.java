package com.emc.xcp.model.permissionset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Accessor Permit</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getAccessorPermit()
 * @model
 * @generated
 */
public enum AccessorPermit implements Enumerator {
    /**
     * The '<em><b>NULL</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #NULL_VALUE
     * @generated
     * @ordered
     */
    NULL(0, "NULL", "Null"),

    /**
     * The '<em><b>NONE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #NONE_VALUE
     * @generated
     * @ordered
     */
    NONE(1, "NONE", "None"),

    /**
     * The '<em><b>BROWSE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #BROWSE_VALUE
     * @generated
     * @ordered
     */
    BROWSE(2, "BROWSE", "Browse"),

    /**
     * The '<em><b>READ</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #READ_VALUE
     * @generated
     * @ordered
     */
    READ(3, "READ", "Read"),

    /**
     * The '<em><b>RELATE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #RELATE_VALUE
     * @generated
     * @ordered
     */
    RELATE(4, "RELATE", "Relate"),

    /**
     * The '<em><b>VERSION</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #VERSION_VALUE
     * @generated
     * @ordered
     */
    VERSION(5, "VERSION", "Version"),

    /**
     * The '<em><b>WRITE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #WRITE_VALUE
     * @generated
     * @ordered
     */
    WRITE(6, "WRITE", "Write"),

    /**
     * The '<em><b>DELETE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #DELETE_VALUE
     * @generated
     * @ordered
     */
    DELETE(7, "DELETE", "Delete");

    /**
     * The '<em><b>NULL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NULL</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NULL
     * @model name="NULL"
     * @generated
     * @ordered
     */
    public static final int NULL_VALUE = 0;

    /**
     * The '<em><b>NONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NONE
     * @model name="NONE"
     * @generated
     * @ordered
     */
    public static final int NONE_VALUE = 1;

    /**
     * The '<em><b>BROWSE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>BROWSE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #BROWSE
     * @model name="BROWSE"
     * @generated
     * @ordered
     */
    public static final int BROWSE_VALUE = 2;

    /**
     * The '<em><b>READ</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>READ</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #READ
     * @model name="READ"
     * @generated
     * @ordered
     */
    public static final int READ_VALUE = 3;

    /**
     * The '<em><b>RELATE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>RELATE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #RELATE
     * @model name="RELATE"
     * @generated
     * @ordered
     */
    public static final int RELATE_VALUE = 4;

    /**
     * The '<em><b>VERSION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>VERSION</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #VERSION
     * @model name="VERSION"
     * @generated
     * @ordered
     */
    public static final int VERSION_VALUE = 5;

    /**
     * The '<em><b>WRITE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>WRITE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #WRITE
     * @model name="WRITE"
     * @generated
     * @ordered
     */
    public static final int WRITE_VALUE = 6;

    /**
     * The '<em><b>DELETE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>DELETE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DELETE
     * @model name="DELETE"
     * @generated
     * @ordered
     */
    public static final int DELETE_VALUE = 7;

    /**
     * An array of all the '<em><b>Accessor Permit</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private static final AccessorPermit[] VALUES_ARRAY =
        new AccessorPermit[] {
            NULL,
            NONE,
            BROWSE,
            READ,
            RELATE,
            VERSION,
            WRITE,
            DELETE,
        };

    /**
     * A public read-only list of all the '<em><b>Accessor Permit</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final List<AccessorPermit> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Accessor Permit</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorPermit get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AccessorPermit result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Accessor Permit</b></em>' literal with the specified name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorPermit getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AccessorPermit result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Accessor Permit</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorPermit get(int value) {
        switch (value) {
            case NULL_VALUE: return NULL;
            case NONE_VALUE: return NONE;
            case BROWSE_VALUE: return BROWSE;
            case READ_VALUE: return READ;
            case RELATE_VALUE: return RELATE;
            case VERSION_VALUE: return VERSION;
            case WRITE_VALUE: return WRITE;
            case DELETE_VALUE: return DELETE;
        }
        return null;
    }

    /**
     * The integer value of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The unique identifier of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * The unique constructor of the '<em><b>Accessor Permit</b></em>' enumerator.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    AccessorPermit(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the integer value.
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the name.
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of the '<em><b>Accessor Permit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the literal.
     * @generated
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public String toString() {
        return literal;
    }
}
