package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.BooleanFilter;
import com.emc.xcp.model.search.fulltext.FulltextPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean Filter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BooleanFilterImpl extends RuntimeFilterImpl implements BooleanFilter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BooleanFilterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.BOOLEAN_FILTER;
	}

} //BooleanFilterImpl
