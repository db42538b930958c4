package com.emc.xcp.artifact.application.model.application.impl;

import com.emc.xcp.artifact.application.model.application.Application;
import com.emc.xcp.artifact.application.model.application.ApplicationPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Application</b></em>'.
 *
 * @generated
 */
public class ApplicationImpl extends ProjectImpl implements Application {

	protected ApplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ApplicationPackage.Literals.APPLICATION;
	}

} // ApplicationImpl
