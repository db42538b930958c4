package com.emc.xcp.model.actionflow;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>View State</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.ViewState#getStep <em>Step</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getViewState()
 * @model
 * @generated
 */
public interface ViewState extends State {
	/**
	 * Returns the value of the '<em><b>Step</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Step</em>' reference.
	 * @see #setStep(UIStep)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getViewState_Step()
	 * @model
	 * @generated
	 */
	UIStep getStep();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.ViewState#getStep <em>Step</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Step</em>' reference.
	 * @see #getStep()
	 * @generated
	 */
	void setStep(UIStep value);

} // ViewState
