package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.ActionType#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage#getActionType()
 * @model abstract="true"
 * @generated
 */
public interface ActionType extends EObject
{
  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   * The literals are from the enumeration {@link com.emc.xcp.model.dataservicecontract.ActionTypeValue}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Type</em>' attribute.
   * @see com.emc.xcp.model.dataservicecontract.ActionTypeValue
   * @see #setType(ActionTypeValue)
   * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage#getActionType_Type()
   * @model
   * @generated
   */
  ActionTypeValue getType();

  /**
   * Sets the value of the '{@link com.emc.xcp.model.dataservicecontract.ActionType#getType <em>Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Type</em>' attribute.
   * @see com.emc.xcp.model.dataservicecontract.ActionTypeValue
   * @see #getType()
   * @generated
   */
  void setType(ActionTypeValue value);

} // ActionType
