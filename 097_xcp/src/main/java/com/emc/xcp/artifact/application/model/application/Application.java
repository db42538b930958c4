package com.emc.xcp.artifact.application.model.application;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Application</b></em>': the project a deployment
 * packages together with the libraries it uses.
 * <!-- end-user-doc -->
 *
 * @see ApplicationPackage#getApplication()
 * @model
 * @generated
 */
public interface Application extends Project {
} // Application
