package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see
 *      com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage
 */
public interface AppParameterFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 */
	AppParameterFactory eINSTANCE = AppParameterFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>App Parameter</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>App Parameter</em>'.
	 *
	 */
	AppParameter createAppParameter();

	/**
	 * Returns a new object of class '<em>User App Parameter Type</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>User App Parameter Type</em>'.
	 *
	 */
	UserAppParameterType createUserAppParameterType();

	/**
	 * Returns a new object of class '<em>Group App Parameter Type</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Group App Parameter Type</em>'.
	 *
	 */
	GroupAppParameterType createGroupAppParameterType();

	/**
	 * Returns a new object of class '<em>Folder Path App Parameter Type</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Folder Path App Parameter Type</em>'.
	 *
	 */
	FolderPathAppParameterType createFolderPathAppParameterType();

	/**
	 * Returns a new object of class '<em>Work Queue App Parameter Type</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Work Queue App Parameter Type</em>'.
	 *
	 */
	WorkQueueAppParameterType createWorkQueueAppParameterType();

	/**
	 * Returns a new object of class '<em>Business Calendar Name App Parameter Type</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Business Calendar Name App Parameter Type</em>'.
	 *
	 */
	BusinessCalendarNameAppParameterType createBusinessCalendarNameAppParameterType();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the package supported by this factory.
	 *
	 */
	AppParameterPackage getAppParameterPackage();

} // AppParameterFactory
