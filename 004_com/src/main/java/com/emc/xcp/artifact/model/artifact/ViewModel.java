package com.emc.xcp.artifact.model.artifact;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>View Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getViewModel()
 * @model
 * @generated
 */
public interface ViewModel extends EObject {
} // ViewModel
