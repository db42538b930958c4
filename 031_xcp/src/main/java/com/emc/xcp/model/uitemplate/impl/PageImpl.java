package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class PageImpl extends UITemplateImpl implements Page {
	/** @generated */
	protected PageImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.PAGE;
	}

} //PageImpl
