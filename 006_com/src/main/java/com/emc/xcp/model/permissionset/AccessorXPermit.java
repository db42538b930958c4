package com.emc.xcp.model.permissionset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Accessor XPermit</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getAccessorXPermit()
 * @model
 * @generated
 */
public enum AccessorXPermit implements Enumerator {
    /**
     * The '<em><b>EXECUTEPROC</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #EXECUTEPROC_VALUE
     * @generated
     * @ordered
     */
    EXECUTEPROC(0, "EXECUTEPROC", "EXECUTE_PROC"),

    /**
     * The '<em><b>CHANGELOCATION</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #CHANGELOCATION_VALUE
     * @generated
     * @ordered
     */
    CHANGELOCATION(1, "CHANGELOCATION", "CHANGE_LOCATION"),

    /**
     * The '<em><b>CHANGESTATE</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #CHANGESTATE_VALUE
     * @generated
     * @ordered
     */
    CHANGESTATE(2, "CHANGESTATE", "CHANGE_STATE"),

    /**
     * The '<em><b>CHANGEPERMIT</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #CHANGEPERMIT_VALUE
     * @generated
     * @ordered
     */
    CHANGEPERMIT(3, "CHANGEPERMIT", "CHANGE_PERMIT"),

    /**
     * The '<em><b>CHANGEOWNER</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #CHANGEOWNER_VALUE
     * @generated
     * @ordered
     */
    CHANGEOWNER(4, "CHANGEOWNER", "CHANGE_OWNER"),

    /**
     * The '<em><b>DELETEOBJECT</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #DELETEOBJECT_VALUE
     * @generated
     * @ordered
     */
    DELETEOBJECT(5, "DELETEOBJECT", "DELETE_OBJECT"),

    /**
     * The '<em><b>CHANGEFOLDERLINKS</b></em>' literal object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #CHANGEFOLDERLINKS_VALUE
     * @generated
     * @ordered
     */
    CHANGEFOLDERLINKS(6, "CHANGEFOLDERLINKS", "CHANGE_FOLDER_LINKS");

    /**
     * The '<em><b>EXECUTEPROC</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>EXECUTEPROC</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #EXECUTEPROC
     * @model name="EXECUTEPROC"
     * @generated
     * @ordered
     */
    public static final int EXECUTEPROC_VALUE = 0;

    /**
     * The '<em><b>CHANGELOCATION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>CHANGELOCATION</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CHANGELOCATION
     * @model name="CHANGELOCATION"
     * @generated
     * @ordered
     */
    public static final int CHANGELOCATION_VALUE = 1;

    /**
     * The '<em><b>CHANGESTATE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>CHANGESTATE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CHANGESTATE
     * @model name="CHANGESTATE"
     * @generated
     * @ordered
     */
    public static final int CHANGESTATE_VALUE = 2;

    /**
     * The '<em><b>CHANGEPERMIT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>CHANGEPERMIT</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CHANGEPERMIT
     * @model name="CHANGEPERMIT"
     * @generated
     * @ordered
     */
    public static final int CHANGEPERMIT_VALUE = 3;

    /**
     * The '<em><b>CHANGEOWNER</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>CHANGEOWNER</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CHANGEOWNER
     * @model name="CHANGEOWNER"
     * @generated
     * @ordered
     */
    public static final int CHANGEOWNER_VALUE = 4;

    /**
     * The '<em><b>DELETEOBJECT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>DELETEOBJECT</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DELETEOBJECT
     * @model name="DELETEOBJECT"
     * @generated
     * @ordered
     */
    public static final int DELETEOBJECT_VALUE = 5;

    /**
     * The '<em><b>CHANGEFOLDERLINKS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>CHANGEFOLDERLINKS</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CHANGEFOLDERLINKS
     * @model name="CHANGEFOLDERLINKS"
     * @generated
     * @ordered
     */
    public static final int CHANGEFOLDERLINKS_VALUE = 6;

    /**
     * An array of all the '<em><b>Accessor XPermit</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private static final AccessorXPermit[] VALUES_ARRAY =
        new AccessorXPermit[] {
            EXECUTEPROC,
            CHANGELOCATION,
            CHANGESTATE,
            CHANGEPERMIT,
            CHANGEOWNER,
            DELETEOBJECT,
            CHANGEFOLDERLINKS,
        };

    /**
     * A public read-only list of all the '<em><b>Accessor XPermit</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final List<AccessorXPermit> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Accessor XPermit</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorXPermit get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AccessorXPermit result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Accessor XPermit</b></em>' literal with the specified name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorXPermit getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AccessorXPermit result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Accessor XPermit</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AccessorXPermit get(int value) {
        switch (value) {
            case EXECUTEPROC_VALUE: return EXECUTEPROC;
            case CHANGELOCATION_VALUE: return CHANGELOCATION;
            case CHANGESTATE_VALUE: return CHANGESTATE;
            case CHANGEPERMIT_VALUE: return CHANGEPERMIT;
            case CHANGEOWNER_VALUE: return CHANGEOWNER;
            case DELETEOBJECT_VALUE: return DELETEOBJECT;
            case CHANGEFOLDERLINKS_VALUE: return CHANGEFOLDERLINKS;
        }
        return null;
    }

    /**
     * The integer value of the '<em><b>Accessor XPermit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Accessor XPermit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The unique identifier of the '<em><b>Accessor XPermit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * The unique constructor of the '<em><b>Accessor XPermit</b></em>' enumerator.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    AccessorXPermit(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the '<em><b>Accessor XPermit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the integer value.
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the '<em><b>Accessor XPermit</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the name.
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of the '<em><b>Accessor XPermit</b></em>' literal.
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
