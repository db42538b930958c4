package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.DateFilter;
import com.emc.xcp.model.search.fulltext.FulltextPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Date Filter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DateFilterImpl extends RuntimeFilterImpl implements DateFilter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DateFilterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.DATE_FILTER;
	}

} //DateFilterImpl
