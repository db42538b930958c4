package com.emc.xcp.artifact.application.model.application;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * A representation of the model object '<em><b>Project</b></em>': a data model with the namespace
 * its artifacts' names are prefixed with.
 *
 * @see com.emc.xcp.artifact.application.model.application.ApplicationPackage#getProject()
 * @model
 * @generated
 */
public interface Project extends DataModel {

	/**
	 * @see #setNamespace(String)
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
