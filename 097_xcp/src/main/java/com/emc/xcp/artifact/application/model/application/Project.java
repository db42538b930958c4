package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project</b></em>': a project of artifacts, known
 * by its name, label and the namespace its artifacts and repository objects are named in.
 * <!-- end-user-doc -->
 *
 * @see ApplicationPackage#getProject()
 * @model
 * @generated
 */
public interface Project extends DataModel {

    /**
     * @model
     * @generated
     */
    String getNamespace();

    /**
     * @see #getNamespace()
     * @generated
     */
    void setNamespace(String value);

} // Project
