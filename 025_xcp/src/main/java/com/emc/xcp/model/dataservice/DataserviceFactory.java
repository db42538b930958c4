package com.emc.xcp.model.dataservice;

import com.emc.xcp.model.dataservice.impl.DataserviceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.dataservice.DataservicePackage
 * @generated
 */
public interface DataserviceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DataserviceFactory eINSTANCE = DataserviceFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Action</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Action</em>'.
	 * @generated
	 */
	DataAction createDataAction();

	/**
	 * Returns a new object of class '<em>Data Source</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Source</em>'.
	 * @generated
	 */
	DataSource createDataSource();

	/**
	 * Returns a new object of class '<em>Dsi Mapping Rule</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Dsi Mapping Rule</em>'.
	 * @generated
	 */
	DsiMappingRule createDsiMappingRule();

	/** Returns a new object of class '<em>Action Instance</em>'. */
	ActionInstance createActionInstance();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DataservicePackage getDataservicePackage();

} //DataserviceFactory
