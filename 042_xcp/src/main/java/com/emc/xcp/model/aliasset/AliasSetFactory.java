package com.emc.xcp.model.aliasset;

import com.emc.xcp.model.aliasset.impl.AliasSetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * 
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage
 * @generated
 */
public interface AliasSetFactory extends EFactory
{
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    AliasSetFactory eINSTANCE = AliasSetFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Alias Set</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Alias Set</em>'.
     * @generated
     */
    AliasSet createAliasSet();

    /**
     * Returns a new object of class '<em>Alias</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Alias</em>'.
     * @generated
     */
    Alias createAlias();

    /**
     * Returns a new object of class '<em>Artifact Alias Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Artifact Alias Value</em>'.
     * @generated
     */
    ArtifactAliasValue createArtifactAliasValue();

    /**
     * Returns a new object of class '<em>Parameter Alias Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Parameter Alias Value</em>'.
     * @generated
     */
    ParameterAliasValue createParameterAliasValue();

    /**
     * Returns a new object of class '<em>Simple Alias Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Simple Alias Value</em>'.
     * @generated
     */
    SimpleAliasValue createSimpleAliasValue();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the package supported by this factory.
     * @generated
     */
    AliasSetPackage getAliasSetPackage();

} // AliasSetFactory
