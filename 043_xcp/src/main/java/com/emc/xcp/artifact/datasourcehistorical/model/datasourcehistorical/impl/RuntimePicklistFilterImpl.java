package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Runtime Picklist Filter</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class RuntimePicklistFilterImpl extends RuntimeFilterImpl
		implements RuntimePicklistFilter {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected RuntimePicklistFilterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.RUNTIME_PICKLIST_FILTER;
	}

} // RuntimePicklistFilterImpl
