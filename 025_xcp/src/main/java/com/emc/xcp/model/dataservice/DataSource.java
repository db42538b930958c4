package com.emc.xcp.model.dataservice;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Source</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataSource()
 * @model
 * @generated
 */
public interface DataSource extends DataService {

	/**
	 * Returns the value of the '<em><b>Data Source Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Source Contract</em>' reference.
	 * @generated
	 */
	DataSourceContract getDataSourceContract();

} // DataSource
