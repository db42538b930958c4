package com.emc.xcp.artifact.model.artifact;

import com.emc.xcp.artifactmanager.ArtifactDataModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.DataModel#getUrn <em>Urn</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.DataModel#getCategoryId <em>Category Id</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.DataModel#getViewModel <em>View Model</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.DataModel#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.DataModel#getLabel <em>Label</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel()
 * @model
 * @generated
 */
public interface DataModel extends EObject, ArtifactDataModel {
	/**
	 * Returns the value of the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Urn</em>' attribute.
	 * @see #setUrn(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel_Urn()
	 * @model
	 * @generated
	 */
	@Override
	String getUrn();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.DataModel#getUrn <em>Urn</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Urn</em>' attribute.
	 * @see #getUrn()
	 * @generated
	 */
	@Override
	void setUrn(String value);

	/**
	 * Returns the value of the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category Id</em>' attribute.
	 * @see #setCategoryId(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel_CategoryId()
	 * @model
	 * @generated
	 */
	@Override
	String getCategoryId();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.DataModel#getCategoryId <em>Category Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category Id</em>' attribute.
	 * @see #getCategoryId()
	 * @generated
	 */
	@Override
	void setCategoryId(String value);

	/**
	 * Returns the value of the '<em><b>View Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Model</em>' containment reference.
	 * @see #setViewModel(ViewModel)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel_ViewModel()
	 * @model containment="true"
	 * @generated
	 */
	ViewModel getViewModel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.DataModel#getViewModel <em>View Model</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>View Model</em>' containment reference.
	 * @see #getViewModel()
	 * @generated
	 */
	void setViewModel(ViewModel value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel_Name()
	 * @model
	 * @generated
	 */
	@Override
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.DataModel#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	@Override
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getDataModel_Label()
	 * @model
	 * @generated
	 */
	@Override
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.model.artifact.DataModel#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

} // DataModel
