package com.emc.xcp.model.aliasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Alias Type Category</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAliasTypeCategory()
 * @model
 * @generated
 */
public enum AliasTypeCategory implements Enumerator
{
    /**
     * The '<em><b>Unknown</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #UNKNOWN_VALUE
     * @generated
     * @ordered
     */
    UNKNOWN(0, "Unknown", "Unknown"),

    /**
     * The '<em><b>User</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #USER_VALUE
     * @generated
     * @ordered
     */
    USER(1, "User", "User"),

    /**
     * The '<em><b>Group</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #GROUP_VALUE
     * @generated
     * @ordered
     */
    GROUP(2, "Group", "Group"),

    /**
     * The '<em><b>User Or Group</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #USER_OR_GROUP_VALUE
     * @generated
     * @ordered
     */
    USER_OR_GROUP(3, "UserOrGroup", "User or Group"),

    /**
     * The '<em><b>Cabinet Or Folder Path</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #CABINET_OR_FOLDER_PATH_VALUE
     * @generated
     * @ordered
     */
    CABINET_OR_FOLDER_PATH(5, "CabinetOrFolderPath", "Cabinet or Folder Path"),

    /**
     * The '<em><b>Permission Set</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #PERMISSION_SET_VALUE
     * @generated
     * @ordered
     */
    PERMISSION_SET(6, "PermissionSet", "Permission Set");

    /**
     * The '<em><b>Unknown</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #UNKNOWN
     * @model name="Unknown"
     * @generated
     * @ordered
     */
    public static final int UNKNOWN_VALUE = 0;

    /**
     * The '<em><b>User</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #USER
     * @model name="User"
     * @generated
     * @ordered
     */
    public static final int USER_VALUE = 1;

    /**
     * The '<em><b>Group</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #GROUP
     * @model name="Group"
     * @generated
     * @ordered
     */
    public static final int GROUP_VALUE = 2;

    /**
     * The '<em><b>User Or Group</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #USER_OR_GROUP
     * @model name="UserOrGroup" literal="User or Group"
     * @generated
     * @ordered
     */
    public static final int USER_OR_GROUP_VALUE = 3;

    /**
     * The '<em><b>Cabinet Or Folder Path</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #CABINET_OR_FOLDER_PATH
     * @model name="CabinetOrFolderPath" literal="Cabinet or Folder Path"
     * @generated
     * @ordered
     */
    public static final int CABINET_OR_FOLDER_PATH_VALUE = 5;

    /**
     * The '<em><b>Permission Set</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #PERMISSION_SET
     * @model name="PermissionSet" literal="Permission Set"
     * @generated
     * @ordered
     */
    public static final int PERMISSION_SET_VALUE = 6;

    /**
     * An array of all the '<em><b>Alias Type Category</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @generated
     */
    private static final AliasTypeCategory[] VALUES_ARRAY = new AliasTypeCategory[] {UNKNOWN, USER, GROUP,
            USER_OR_GROUP, CABINET_OR_FOLDER_PATH, PERMISSION_SET,};

    /**
     * A public read-only list of all the '<em><b>Alias Type Category</b></em>' enumerators. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final List<AliasTypeCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Alias Type Category</b></em>' literal with the specified literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AliasTypeCategory get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            AliasTypeCategory result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Alias Type Category</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AliasTypeCategory getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            AliasTypeCategory result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Alias Type Category</b></em>' literal with the specified integer value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static AliasTypeCategory get(int value)
    {
        switch (value)
        {
            case UNKNOWN_VALUE:
                return UNKNOWN;
            case USER_VALUE:
                return USER;
            case GROUP_VALUE:
                return GROUP;
            case USER_OR_GROUP_VALUE:
                return USER_OR_GROUP;
            case CABINET_OR_FOLDER_PATH_VALUE:
                return CABINET_OR_FOLDER_PATH;
            case PERMISSION_SET_VALUE:
                return PERMISSION_SET;
        }
        return null;
    }

    /**
     * The value of the '<em><b>Alias Type Category</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Alias Type Category</b></em>' literal. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal of the '<em><b>Alias Type Category</b></em>' literal. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * Creates an instance of an enumerator of the '<em><b>Alias Type Category</b></em>' enumeration.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #valueOf(String)
     * @generated
     */
    private AliasTypeCategory(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @return the int value.
     * @generated
     */
    public int getValue()
    {
        return this.value;
    }

    /**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the name.
     * @generated
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the string representation.
     * @generated
     */
    @Override
    public String getLiteral()
    {
        return this.literal;
    }

    @Override
    public String toString()
    {
        return this.literal;
    }
}
