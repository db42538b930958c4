package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;

import org.eclipse.emf.ecore.EObject;

/**
 * The Interface ResourceContent.
 */
public interface ResourceContent extends EObject{

    /**
     * Returns the value of the '<em><b>Resource</b></em>' attribute.
     * @return the value of the '<em>Resource</em>' attribute.
     * @model
     * @generated
     */
	ArtifactContent getResource();

	/**
	 * Sets the resource.
	 * 
	 * @param value
	 *            the new resource
	 */
	void setResource(ArtifactContent value);

} // ResourceContent
