package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Java Library</b></em>'.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getJarResources <em>Jar Resources</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getPropertyResources <em>Property Resources</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage#getJavaLibrary()
 * @model
 * @generated
 */
public interface JavaLibrary extends DataModel {

    /**
     * Returns the value of the '<em><b>Jar Resources</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.ArtifactContent}.
     * @return the value of the '<em>Jar Resources</em>' containment reference list.
     * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage#getJavaLibrary_JarResources()
     * @model containment="true"
     * @generated
     */
	EList<ArtifactContent> getJarResources();

	/**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage#getJavaLibrary_Description()
     * @model
     * @generated
     */
	String getDescription();

	/**
     * Sets the value of the '{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getDescription <em>Description</em>}' attribute.
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
	void setDescription(String value);

	/**
     * Returns the value of the '<em><b>Property Resources</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.ArtifactContent}.
     * @return the value of the '<em>Property Resources</em>' containment reference list.
     * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage#getJavaLibrary_PropertyResources()
     * @model containment="true"
     * @generated
     */
	EList<ArtifactContent> getPropertyResources();

} // JavaLibrary
