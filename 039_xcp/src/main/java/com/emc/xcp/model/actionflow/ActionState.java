package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.dataservice.DataAction;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action State</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.ActionState#getDataAction <em>Data Action</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getActionState()
 * @model
 * @generated
 */
public interface ActionState extends State {
	/**
	 * Returns the value of the '<em><b>Data Action</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Action</em>' reference.
	 * @see #setDataAction(DataAction)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getActionState_DataAction()
	 * @model
	 * @generated
	 */
	DataAction getDataAction();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.ActionState#getDataAction <em>Data Action</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Action</em>' reference.
	 * @see #getDataAction()
	 * @generated
	 */
	void setDataAction(DataAction value);

} // ActionState
