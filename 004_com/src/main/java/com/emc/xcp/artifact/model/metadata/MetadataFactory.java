package com.emc.xcp.artifact.model.metadata;

import com.emc.xcp.artifact.model.metadata.impl.MetadataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see MetadataPackage
 * @generated
 */
public interface MetadataFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    MetadataFactory eINSTANCE = MetadataFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Compatibility Metadata</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Compatibility Metadata</em>'.
     * @generated
     */
    CompatibilityMetadata createCompatibilityMetadata();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    MetadataPackage getMetadataPackage();

} // MetadataFactory
