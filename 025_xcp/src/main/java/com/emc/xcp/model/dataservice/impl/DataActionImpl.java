package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservicecontract.DataActionContract;

import org.eclipse.emf.ecore.EClass;

/**
 * A type of service for managing data to or from a resource (cf. DsiActionInstance)
 *
 */
public class DataActionImpl extends DataServiceImpl implements DataAction {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataActionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicePackage.Literals.DATA_ACTION;
	}

	@Override
	public DataActionContract getDataActionContract() {
		return (DataActionContract) super.getContract();
	}

}
