package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Action</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActionImpl extends AbstractComponentImpl implements Action {
	/** @generated */
	protected ActionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.ACTION;
	}

} //ActionImpl
