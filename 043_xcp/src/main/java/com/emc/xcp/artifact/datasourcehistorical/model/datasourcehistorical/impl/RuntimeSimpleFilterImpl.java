package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Runtime Simple Filter</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class RuntimeSimpleFilterImpl extends RuntimeFilterImpl
		implements RuntimeSimpleFilter {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected RuntimeSimpleFilterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.RUNTIME_SIMPLE_FILTER;
	}

} // RuntimeSimpleFilterImpl
