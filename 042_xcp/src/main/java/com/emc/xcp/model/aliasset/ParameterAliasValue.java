package com.emc.xcp.model.aliasset;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Parameter Alias Value</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.aliasset.ParameterAliasValue#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * <!-- begin-model-doc --> This value hold a value which is based on an App Parameter.
 * <!-- end-model-doc -->
 *
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getParameterAliasValue()
 * @model
 */
public interface ParameterAliasValue extends IAliasValue
{
    /**
     * Returns the value of the '<em><b>Value</b></em>' containment reference.
     *
     * <!-- begin-user-doc --> The value of the app parameters. <!-- end-user-doc -->
     *
     * @return the value of the '<em><b>Value</b></em>' containment reference.
     * @see #setValue(AppParameter)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getParameterAliasValue_Value()
     * @model containment="true"
     */
	AppParameter getValue();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.ParameterAliasValue#getValue <em>Value</em>}' containment
     * reference.
     *
     * @param value the new value of the '<em>Value</em>' containment reference.
     */
    void setValue(AppParameter value);

} // ParameterAliasValue
