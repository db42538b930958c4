package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.javalibrary.impl.JavalibraryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage
 * @generated
 */
public interface JavalibraryFactory extends EFactory {

    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	JavalibraryFactory eINSTANCE = JavalibraryFactoryImpl.init();

	/**
     * Returns a new object of class '<em>Java Library</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Java Library</em>'.
     * @generated
     */
	JavaLibrary createJavaLibrary();

	/**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
	JavalibraryPackage getJavalibraryPackage();

} // JavalibraryFactory
