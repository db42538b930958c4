package com.emc.xcp.artifact.model.artifact;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Artifact Index</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getUrn <em>Urn</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getCategoryId <em>Category Id</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getPath <em>Path</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex()
 * @model
 * @generated
 */
public interface ArtifactIndex extends EObject {
	/**
	 * Returns the value of the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Urn</em>' attribute.
	 * @see #setUrn(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex_Urn()
	 * @model
	 * @generated
	 */
	String getUrn();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getUrn <em>Urn</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Urn</em>' attribute.
	 * @see #getUrn()
	 * @generated
	 */
	void setUrn(String value);

	/**
	 * Returns the value of the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category Id</em>' attribute.
	 * @see #setCategoryId(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex_CategoryId()
	 * @model
	 * @generated
	 */
	String getCategoryId();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getCategoryId <em>Category Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category Id</em>' attribute.
	 * @see #getCategoryId()
	 * @generated
	 */
	void setCategoryId(String value);

	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Path</em>' attribute.
	 * @see #setPath(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex_Path()
	 * @model
	 * @generated
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getPath <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Path</em>' attribute.
	 * @see #getPath()
	 * @generated
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex_Label()
	 * @model
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndex_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // ArtifactIndex
