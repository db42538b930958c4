package com.emc.xcp.model.picklist;

import com.emc.xcp.model.picklist.impl.PicklistFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.picklist.PicklistPackage
 * @generated
 */
public interface PicklistFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PicklistFactory eINSTANCE = PicklistFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Picklist</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Picklist</em>'.
	 * @generated
	 */
	Picklist createPicklist();

	/**
	 * Returns a new object of class '<em>Picklist Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Picklist Entry</em>'.
	 * @generated
	 */
	PicklistEntry createPicklistEntry();

	/**
	 * Returns a new object of class '<em>Pick List Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pick List Type</em>'.
	 * @generated
	 */
	PickListType createPickListType();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PicklistPackage getPicklistPackage();

} //PicklistFactory
