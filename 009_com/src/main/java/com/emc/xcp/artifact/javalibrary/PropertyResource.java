package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;

import org.eclipse.emf.ecore.EObject;

/**
 * The Interface PropertyResource.
 */
public interface PropertyResource extends EObject{
	
	/**
     * Returns the value of the '<em><b>Property File</b></em>' attribute.
     * @return the value of the '<em>Property File</em>' attribute.
     * @model
     * @generated
     */
	ArtifactContent getPropertyFile();

	/**
	 * Sets the property file.
	 * 
	 * @param value
	 *            the new property file
	 */
	void setPropertyFile(ArtifactContent value);

} // PropertyResource
