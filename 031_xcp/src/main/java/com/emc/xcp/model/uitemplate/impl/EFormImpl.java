package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.EForm;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EForm</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class EFormImpl extends UITemplateImpl implements EForm {
	/** @generated */
	protected EFormImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.E_FORM;
	}

} //EFormImpl
