package com.emc.xcp.model.processmodel.activity;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Timers</b></em>': the timers of an activity: its timer events, the one that sets the due date, and its repeat timers.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Timers extends EObject {
	/** @generated */
	EList<TimerEvent> getTimerEvents();

	/** @generated */
	TimerEvent getDueDataTimerEvent();

	/** @generated */
	void setDueDataTimerEvent(TimerEvent value);

	/** @generated */
	EList<RepeatTimer> getRepeatTimers();

} // Timers
