package com.emc.xcp.model.viewerformat;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Viewer</b></em>'. <!--
 * end-user-doc -->
 *
 * <p> The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.viewerformat.Viewer#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.viewerformat.Viewer#getSupportedFormats <em>Supported Formats</em>}</li>
 *   <li>{@link com.emc.xcp.model.viewerformat.Viewer#getAssignedFormats <em>Assigned Formats</em>}</li>
 *   <li>{@link com.emc.xcp.model.viewerformat.Viewer#getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewer()
 * @generated
 */
public interface Viewer extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewer_Name()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.viewerformat.Viewer#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Supported Formats</b></em>' attribute list.
	 * The list contents are of type {@link String}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Supported Formats</em>' attribute list.
	 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewer_SupportedFormats()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	EList<String> getSupportedFormats();

	/**
	 * Returns the value of the '<em><b>Assigned Formats</b></em>' attribute list.
	 * The list contents are of type {@link String}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Assigned Formats</em>' attribute list.
	 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewer_AssignedFormats()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	EList<String> getAssignedFormats();

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage#getViewer_Label()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.viewerformat.Viewer#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

} // Viewer
