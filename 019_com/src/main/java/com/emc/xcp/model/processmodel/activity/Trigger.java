package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Trigger</b></em>': when an activity starts: after how many input flows (-1 means all), on which expected event, and whether it can run more than once.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Trigger extends EObject {
	/** @generated */
	int getNumOfInputFlows();

	/** @generated */
	void setNumOfInputFlows(int value);

	/** @generated */
	String getExpectedEventName();

	/** @generated */
	void setExpectedEventName(String value);

	/** @generated */
	boolean isCanRunMultipleTimes();

	/** @generated */
	void setCanRunMultipleTimes(boolean value);

} // Trigger
