package com.emc.xcp.model.aliasset;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Simple Alias Value</b></em>'. <!-- end-user-doc
 * -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.aliasset.SimpleAliasValue#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * <!-- begin-model-doc --> This value holds a simple alias provided directly by the user such as a String.
 * <!-- end-model-doc -->
 *
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getSimpleAliasValue()
 * @model
 */
public interface SimpleAliasValue extends IAliasValue
{
    /**
     * Returns the value of the '<em><b>Value</b></em>' attribute.
     *
     * <!-- begin-user-doc --> This value of the simple alias object. <!-- end-user-doc -->
     *
     * @return the value of the '<em><b>Value</b></em>' attribute.
     * @see #setValue(String)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getSimpleAliasValue_Value()
     * @model required="true"
     */
	String getValue();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.SimpleAliasValue#getValue <em>Value</em>}' attribute.
     *
     * @param value the new value of the '<em>Value</em>' attribute.
     */
    void setValue(String value);

} // SimpleAliasValue
