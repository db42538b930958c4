package com.emc.xcp.model.actionflow;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>End State</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.EndState#getEvent <em>Event</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getEndState()
 * @model
 * @generated
 */
public interface EndState extends State {
	/**
	 * Returns the value of the '<em><b>Event</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event</em>' attribute.
	 * @see #setEvent(String)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getEndState_Event()
	 * @model
	 * @generated
	 */
	String getEvent();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.EndState#getEvent <em>Event</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Event</em>' attribute.
	 * @see #getEvent()
	 * @generated
	 */
	void setEvent(String value);

} // EndState
