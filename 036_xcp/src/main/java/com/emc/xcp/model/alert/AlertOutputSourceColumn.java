package com.emc.xcp.model.alert;

import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Output Source Column</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.alert.AlertPackage#getAlertOutputSourceColumn()
 * @model
 * @generated
 */
public interface AlertOutputSourceColumn extends EObject {

	/**
	 * Returns the value of the '<em><b>Alert Output Column Data Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.types.AttributeDataType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Alert Output Column Data Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alert Output Column Data Type</em>' attribute.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @model dataType="com.emc.xcp.model.types.AttributeDataType"
	 * @generated
	 */

	AttributeDataType getAlertOutputColumnDataType();
} // AlertOutputSourceColumn
