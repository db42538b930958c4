package com.emc.xcp.model.search.realtime;

import com.emc.xcp.model.search.realtime.impl.RealtimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.search.realtime.RealtimePackage
 * @generated
 */
public interface RealtimeFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	RealtimeFactory eINSTANCE = RealtimeFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Real Time Search</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Real Time Search</em>'.
	 * @generated
	 */
	RealTimeSearch createRealTimeSearch();

	/**
	 * Returns a new object of class '<em>Real Time String Form Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Real Time String Form Input</em>'.
	 * @generated
	 */
	RealTimeStringFormInput createRealTimeStringFormInput();

	/**
	 * Returns a new object of class '<em>Real Time String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Real Time String Predefined Input</em>'.
	 * @generated
	 */
	RealTimeStringPredefinedInput createRealTimeStringPredefinedInput();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	RealtimePackage getRealtimePackage();

} //RealtimeFactory
