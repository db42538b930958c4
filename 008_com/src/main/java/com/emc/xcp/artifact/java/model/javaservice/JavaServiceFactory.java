package com.emc.xcp.artifact.java.model.javaservice;

import com.emc.xcp.artifact.java.model.javaservice.impl.JavaServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage
 * @generated
 */
public interface JavaServiceFactory extends EFactory {
    /**
     * <!-- begin-user-doc -->
     * The singleton instance of the factory.
     * <!-- end-user-doc -->
     * @generated
     */
    JavaServiceFactory eINSTANCE = JavaServiceFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Java Service</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Java Service</em>'.
     * @generated
     */
    JavaService createJavaService();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    JavaServicePackage getJavaServicePackage();

} //JavaServiceFactory
