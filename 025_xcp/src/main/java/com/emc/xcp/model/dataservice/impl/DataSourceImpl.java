package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import org.eclipse.emf.ecore.EClass;

/**
 * A type of service for accessing data from a resource (cf. DsiActionInstance)
 *
 */
public class DataSourceImpl extends DataServiceImpl implements DataSource {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicePackage.Literals.DATA_SOURCE;
	}

	@Override
	public DataSourceContract getDataSourceContract() {
		return (DataSourceContract) super.getContract();
	}

}
