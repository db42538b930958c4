package com.emc.xcp.model.approle;

import com.emc.xcp.model.approle.impl.AppRoleFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.approle.AppRolePackage
 * @generated
 */
public interface AppRoleFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	AppRoleFactory eINSTANCE = AppRoleFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>App Role</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>App Role</em>'.
	 * @generated
	 */
	AppRole createAppRole();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	AppRolePackage getAppRolePackage();

} //AppRoleFactory
