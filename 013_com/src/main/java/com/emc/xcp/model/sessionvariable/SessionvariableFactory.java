package com.emc.xcp.model.sessionvariable;

import com.emc.xcp.model.sessionvariable.impl.SessionvariableFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.sessionvariable.SessionvariablePackage
 * @generated
 */
public interface SessionvariableFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SessionvariableFactory eINSTANCE = SessionvariableFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Session Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Session Variable</em>'.
	 * @generated
	 */
	SessionVariable createSessionVariable();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	SessionvariablePackage getSessionvariablePackage();

} //SessionvariableFactory
