package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.application.model.application.impl.ApplicationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model: Project and its subclass Application, both data models.
 *
 * @see com.emc.xcp.artifact.application.model.application.ApplicationFactory
 * @generated
 */
public interface ApplicationPackage extends EPackage {

	String eNAME = "application";

	String eNS_URI = "http://xcp.emc.com/application";

	String eNS_PREFIX = "nsApplication";

	ApplicationPackage eINSTANCE = ApplicationPackageImpl.init();

	int PROJECT = 0;

	int PROJECT__NAMESPACE = 5;

	int PROJECT_FEATURE_COUNT = 6;

	int APPLICATION = 1;

	int APPLICATION_FEATURE_COUNT = 6;

	EClass getProject();

	EAttribute getProject_Namespace();

	EClass getApplication();

	ApplicationFactory getApplicationFactory();

	interface Literals {

		EClass PROJECT = eINSTANCE.getProject();

		EAttribute PROJECT__NAMESPACE = eINSTANCE.getProject_Namespace();

		EClass APPLICATION = eINSTANCE.getApplication();
	}

} // ApplicationPackage
