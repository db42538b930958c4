package com.emc.xcp.model.picklist;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Picklist</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.picklist.Picklist#getType <em>Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.picklist.Picklist#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.picklist.Picklist#getEntries <em>Entries</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.picklist.PicklistPackage#getPicklist()
 * @model
 * @generated
 */
public interface Picklist extends DataModel {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' containment reference.
	 * @see #setType(PrimitiveAttributeDataType)
	 * @see com.emc.xcp.model.picklist.PicklistPackage#getPicklist_Type()
	 * @model containment="true"
	 * @generated
	 */
	PrimitiveAttributeDataType getType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.picklist.Picklist#getType <em>Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' containment reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(PrimitiveAttributeDataType value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.emc.xcp.model.picklist.PicklistPackage#getPicklist_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.picklist.Picklist#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Entries</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.picklist.PicklistEntry}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Entries</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entries</em>' containment reference list.
	 * @see com.emc.xcp.model.picklist.PicklistPackage#getPicklist_Entries()
	 * @model containment="true" keys="label"
	 * @generated
	 */
	EList<PicklistEntry> getEntries();

} // Picklist
