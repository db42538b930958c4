package com.emc.xcp.model.dataservice;

import com.emc.xcp.model.dataservicecontract.DataActionContract;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Action</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.dataservice.DataservicePackage#getDataAction()
 * @model
 * @generated
 */
public interface DataAction extends DataService {

	/**
	 * Returns the value of the '<em><b>Data Action Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Action Contract</em>' reference.
	 * @generated
	 */
	DataActionContract getDataActionContract();

} // DataAction
