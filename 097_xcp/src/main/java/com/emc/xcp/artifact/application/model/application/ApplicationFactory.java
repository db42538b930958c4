package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.application.model.application.impl.ApplicationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.emc.xcp.artifact.application.model.application.ApplicationPackage
 * @generated
 */
public interface ApplicationFactory extends EFactory {

	ApplicationFactory eINSTANCE = ApplicationFactoryImpl.init();

	Project createProject();

	Application createApplication();

	ApplicationPackage getApplicationPackage();

} // ApplicationFactory
