package com.emc.xcp.model.aliasset;

import com.emc.xcp.model.common.Identity;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Alias</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> An alias is used to store user defined key/value pairs.
 * <!-- end-model-doc -->
 *
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAlias()
 * @model
 */
public interface Alias extends Identity
{
    /**
     *
     * @return The value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAlias_Name()
     * @model required="true"
     */
	String getName();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.Alias#getName <em>Name</em>}' attribute.
     *
     * @param value the new value of the '<em>Name</em>' attribute.
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     *
     * <!-- begin-user-doc --> A description of this alias. <!-- end-user-doc -->
     *
     * @return the value of the '<em><b>Description</b></em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAlias_Description()
     */
	String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.Alias#getDescription <em>Description</em>}' attribute.
     *
     * @param value the new value of the '<em>Description</em>' attribute.
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Category</b></em>' attribute.
     *
     * The category of the alias. This is used to determine what type of target this alias should be used with.
     */
	AliasTypeCategory getCategory();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.Alias#getCategory <em>Category</em>}' attribute.
     *
     * @param value the new value of the '<em>Category</em>' attribute.
     * @see com.emc.xcp.model.aliasset.AliasTypeCategory
     */
    void setCategory(AliasTypeCategory value);

    /**
     * Unsets the value of the '{@link com.emc.xcp.model.aliasset.Alias#getCategory <em>Category</em>}' attribute.
     *
     * @see #isSetCategory()
     * @see #getCategory()
     * @see #setCategory(AliasTypeCategory)
     */
    void unsetCategory();

    /**
     * Returns whether the value of the '{@link com.emc.xcp.model.aliasset.Alias#getCategory <em>Category</em>}'
     * attribute is set.
     *
     * @return whether the value of the '<em>Category</em>' attribute is set.
     * @see #unsetCategory()
     * @see #getCategory()
     * @see #setCategory(AliasTypeCategory)
     */
    boolean isSetCategory();

    /**
     * Returns the value of the '<em><b>Value</b></em>' containment reference'.
     *
     * Holds the value of the alias.
     * 
     * @return the value of the '<em>Value</em>' containment reference.
     * @see #setValue(IAliasValue)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAlias_Value()
     */
    IAliasValue getValue();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.Alias#getValue <em>Value</em>}' containment reference.
     *
     * @param value the new value of the '<em>Value</em>' containment reference.
     */
    void setValue(IAliasValue value);

} // Alias
