package com.emc.xcp.model.picklist;

import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>Pick List Type</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.picklist.PickListType#getPickList <em>Pick List</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.picklist.PicklistPackage#getPickListType()
 * @model
 * @generated
 */
public interface PickListType extends EObject, AttributeDataType {
	/**
	 * Returns the value of the '<em><b>Pick List</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Pick List</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pick List</em>' reference.
	 * @see #setPickList(Picklist)
	 * @see com.emc.xcp.model.picklist.PicklistPackage#getPickListType_PickList()
	 * @model
	 * @generated
	 */
	Picklist getPickList();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.picklist.PickListType#getPickList <em>Pick List</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pick List</em>' reference.
	 * @see #getPickList()
	 * @generated
	 */
	void setPickList(Picklist value);

} // PickListType
