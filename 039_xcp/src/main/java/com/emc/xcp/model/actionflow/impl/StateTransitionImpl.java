package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.StateTransition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>StateTransition</b></em>': its own features are on and to.
 * <!-- end-user-doc -->
 * @generated
 */
public class StateTransitionImpl extends EObjectImpl implements StateTransition {
	protected static final TransitionType ON_EDEFAULT = TransitionType.CUSTOM;

	protected TransitionType on = ON_EDEFAULT;

	protected State to;

	/** @generated */
	protected StateTransitionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActionFlowPackage.Literals.STATE_TRANSITION;
	}

	/** @generated */
	@Override
	public TransitionType getOn() {
		return on;
	}

	/** @generated */
	@Override
	public void setOn(TransitionType newOn) {
		TransitionType oldOn = on;
		on = newOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE_TRANSITION__ON, oldOn, on));
	}

	/** @generated */
	@Override
	public State getTo() {
		if (to != null && to.eIsProxy()) {
			InternalEObject oldTo = (InternalEObject)to;
			to = (State)eResolveProxy(oldTo);
			if (to != oldTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActionFlowPackage.STATE_TRANSITION__TO, oldTo, to));
			}
		}
		return to;
	}

	/** @generated */
	public State basicGetTo() {
		return to;
	}

	/** @generated */
	@Override
	public void setTo(State newTo) {
		State oldTo = to;
		to = newTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE_TRANSITION__TO, oldTo, to));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionFlowPackage.STATE_TRANSITION__ON:
			return getOn();
		case ActionFlowPackage.STATE_TRANSITION__TO:
			if (resolve) return getTo();
			return basicGetTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionFlowPackage.STATE_TRANSITION__ON:
			setOn((TransitionType)newValue);
			return;
		case ActionFlowPackage.STATE_TRANSITION__TO:
			setTo((State)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.STATE_TRANSITION__ON:
			setOn(ON_EDEFAULT);
			return;
		case ActionFlowPackage.STATE_TRANSITION__TO:
			setTo((State)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.STATE_TRANSITION__ON:
			return on != ON_EDEFAULT;
		case ActionFlowPackage.STATE_TRANSITION__TO:
			return to != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (on: ");
		result.append(on);
		result.append(')');
		return result.toString();
	}

} //StateTransitionImpl
