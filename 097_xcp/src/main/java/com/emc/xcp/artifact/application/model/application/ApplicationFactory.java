package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.application.model.application.impl.ApplicationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see ApplicationPackage
 * @generated
 */
public interface ApplicationFactory extends EFactory {

    ApplicationFactory eINSTANCE = ApplicationFactoryImpl.init();

    Project createProject();

    Application createApplication();

    ApplicationPackage getApplicationPackage();

} // ApplicationFactory
