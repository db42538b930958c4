package com.emc.xcp.artifact.application.model.application;

/**
 * A representation of the model object '<em><b>Application</b></em>': the project an application
 * is built from.
 *
 * @see com.emc.xcp.artifact.application.model.application.ApplicationPackage#getApplication()
 * @model
 * @generated
 */
public interface Application extends Project {
} // Application
