package com.emc.xcp.artifact.model.artifact;

import com.emc.xcp.artifactmanager.IArtifactContent;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Artifact Content</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactContent#getContentPath <em>Content Path</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactContent()
 * @model
 * @generated
 */
public interface ArtifactContent extends EObject, IArtifactContent {

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactContent#getContentPath <em>Content Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Content Path</em>' attribute.
	 * @see #getContentPath()
	 * @generated
	 */
	void setContentPath(String value);

} // ArtifactContent
