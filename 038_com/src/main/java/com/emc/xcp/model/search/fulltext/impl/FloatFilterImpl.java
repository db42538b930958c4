package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FloatFilter;
import com.emc.xcp.model.search.fulltext.FulltextPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Float Filter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FloatFilterImpl extends RuntimeFilterImpl implements FloatFilter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FloatFilterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.FLOAT_FILTER;
	}

} //FloatFilterImpl
