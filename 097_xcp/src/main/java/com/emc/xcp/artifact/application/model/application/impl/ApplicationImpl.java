package com.emc.xcp.artifact.application.model.application.impl;

import com.emc.xcp.artifact.application.model.application.Application;
import com.emc.xcp.artifact.application.model.application.ApplicationPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Application</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ApplicationImpl extends ProjectImpl implements Application {
	/** @generated */
	protected ApplicationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ApplicationPackage.Literals.APPLICATION;
	}

} //ApplicationImpl
