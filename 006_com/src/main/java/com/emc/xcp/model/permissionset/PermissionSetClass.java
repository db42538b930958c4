package com.emc.xcp.model.permissionset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Permission Set Class</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSetClass()
 * @model
 * @generated
 */
public enum PermissionSetClass implements Enumerator {
    /**
     * The '<em><b>REGULAR</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #REGULAR_VALUE
     * @generated
     * @ordered
     */
    REGULAR(0, "REGULAR", "Regular ACL"),

    /**
     * The '<em><b>TEMPLATE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #TEMPLATE_VALUE
     * @generated
     * @ordered
     */
    TEMPLATE(1, "TEMPLATE", "Template ACL"),

    /**
     * The '<em><b>INSTANCE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #INSTANCE_VALUE
     * @generated
     * @ordered
     */
    INSTANCE(2, "INSTANCE", "Instance ACL"),

    /**
     * The '<em><b>PUBLIC</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #PUBLIC_VALUE
     * @generated
     * @ordered
     */
    PUBLIC(3, "PUBLIC", "Public ACL");

    /**
     * The '<em><b>REGULAR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>REGULAR</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #REGULAR
     * @model name="REGULAR"
     * @generated
     * @ordered
     */
    public static final int REGULAR_VALUE = 0;

    /**
     * The '<em><b>TEMPLATE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>TEMPLATE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #TEMPLATE
     * @model name="TEMPLATE"
     * @generated
     * @ordered
     */
    public static final int TEMPLATE_VALUE = 1;

    /**
     * The '<em><b>INSTANCE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>INSTANCE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #INSTANCE
     * @model name="INSTANCE"
     * @generated
     * @ordered
     */
    public static final int INSTANCE_VALUE = 2;

    /**
     * The '<em><b>PUBLIC</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>PUBLIC</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #PUBLIC
     * @model name="PUBLIC"
     * @generated
     * @ordered
     */
    public static final int PUBLIC_VALUE = 3;

    /**
     * An array of all the '<em><b>Permission Set Class</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private static final PermissionSetClass[] VALUES_ARRAY =
        new PermissionSetClass[] {
            REGULAR,
            TEMPLATE,
            INSTANCE,
            PUBLIC,
        };

    /**
     * A public read-only list of all the '<em><b>Permission Set Class</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final List<PermissionSetClass> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Permission Set Class</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static PermissionSetClass get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PermissionSetClass result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Permission Set Class</b></em>' literal with the specified name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static PermissionSetClass getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PermissionSetClass result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Permission Set Class</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static PermissionSetClass get(int value) {
        switch (value) {
            case REGULAR_VALUE: return REGULAR;
            case TEMPLATE_VALUE: return TEMPLATE;
            case INSTANCE_VALUE: return INSTANCE;
            case PUBLIC_VALUE: return PUBLIC;
        }
        return null;
    }

    /**
     * The integer value of the '<em><b>Permission Set Class</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Permission Set Class</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The unique identifier of the '<em><b>Permission Set Class</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * The unique constructor of the '<em><b>Permission Set Class</b></em>' enumerator.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    PermissionSetClass(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the '<em><b>Permission Set Class</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the integer value.
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the '<em><b>Permission Set Class</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the name.
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of the '<em><b>Permission Set Class</b></em>' literal.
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
