package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.application.model.application.impl.ApplicationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model: projects and applications. Both extend the artifact data
 * model, whose five features (urn, category id, view model, name, label) come first.
 * <!-- end-user-doc -->
 * @see ApplicationFactory
 * @model kind="package"
 * @generated
 */
public interface ApplicationPackage extends EPackage {
    String eNAME = "application";
    String eNS_URI = "http://xcp.emc.com/artifact/application";
    String eNS_PREFIX = "Application";
    ApplicationPackage eINSTANCE = ApplicationPackageImpl.init();

    int PROJECT = 0;
    int PROJECT__NAMESPACE = 5;
    int PROJECT_FEATURE_COUNT = 6;

    int APPLICATION = 1;
    int APPLICATION__NAMESPACE = PROJECT__NAMESPACE;
    int APPLICATION_FEATURE_COUNT = PROJECT_FEATURE_COUNT;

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
