package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>State</b></em>': its own features are id, transitions, stepCondition and hideCondition.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class StateImpl extends EObjectImpl implements State {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected EList<StateTransition> transitions;

	protected UIEventBasedExpression stepCondition;

	protected UIEventBasedExpression hideCondition;

	/** @generated */
	protected StateImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActionFlowPackage.Literals.STATE;
	}

	/** @generated */
	@Override
	public String getId() {
		return id;
	}

	/** @generated */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE__ID, oldId, id));
	}

	/** @generated */
	@Override
	public EList<StateTransition> getTransitions() {
		if (transitions == null) {
			transitions = new EObjectContainmentEList<StateTransition>(StateTransition.class, this, ActionFlowPackage.STATE__TRANSITIONS);
		}
		return transitions;
	}

	/** @generated */
	@Override
	public UIEventBasedExpression getStepCondition() {
		return stepCondition;
	}

	/** @generated */
	public NotificationChain basicSetStepCondition(UIEventBasedExpression newStepCondition, NotificationChain msgs) {
		UIEventBasedExpression oldStepCondition = stepCondition;
		stepCondition = newStepCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE__STEP_CONDITION, oldStepCondition, newStepCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setStepCondition(UIEventBasedExpression newStepCondition) {
		if (newStepCondition != stepCondition) {
			NotificationChain msgs = null;
			if (stepCondition != null)
				msgs = ((InternalEObject)stepCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.STATE__STEP_CONDITION, null, msgs);
			if (newStepCondition != null)
				msgs = ((InternalEObject)newStepCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.STATE__STEP_CONDITION, null, msgs);
			msgs = basicSetStepCondition(newStepCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE__STEP_CONDITION, newStepCondition, newStepCondition));
	}

	/** @generated */
	@Override
	public UIEventBasedExpression getHideCondition() {
		return hideCondition;
	}

	/** @generated */
	public NotificationChain basicSetHideCondition(UIEventBasedExpression newHideCondition, NotificationChain msgs) {
		UIEventBasedExpression oldHideCondition = hideCondition;
		hideCondition = newHideCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE__HIDE_CONDITION, oldHideCondition, newHideCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setHideCondition(UIEventBasedExpression newHideCondition) {
		if (newHideCondition != hideCondition) {
			NotificationChain msgs = null;
			if (hideCondition != null)
				msgs = ((InternalEObject)hideCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.STATE__HIDE_CONDITION, null, msgs);
			if (newHideCondition != null)
				msgs = ((InternalEObject)newHideCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.STATE__HIDE_CONDITION, null, msgs);
			msgs = basicSetHideCondition(newHideCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.STATE__HIDE_CONDITION, newHideCondition, newHideCondition));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActionFlowPackage.STATE__TRANSITIONS:
			return ((InternalEList<?>)getTransitions()).basicRemove(otherEnd, msgs);
		case ActionFlowPackage.STATE__STEP_CONDITION:
			return basicSetStepCondition(null, msgs);
		case ActionFlowPackage.STATE__HIDE_CONDITION:
			return basicSetHideCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionFlowPackage.STATE__ID:
			return getId();
		case ActionFlowPackage.STATE__TRANSITIONS:
			return getTransitions();
		case ActionFlowPackage.STATE__STEP_CONDITION:
			return getStepCondition();
		case ActionFlowPackage.STATE__HIDE_CONDITION:
			return getHideCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionFlowPackage.STATE__ID:
			setId((String)newValue);
			return;
		case ActionFlowPackage.STATE__TRANSITIONS:
			getTransitions().clear();
			getTransitions().addAll((Collection<? extends StateTransition>)newValue);
			return;
		case ActionFlowPackage.STATE__STEP_CONDITION:
			setStepCondition((UIEventBasedExpression)newValue);
			return;
		case ActionFlowPackage.STATE__HIDE_CONDITION:
			setHideCondition((UIEventBasedExpression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.STATE__ID:
			setId(ID_EDEFAULT);
			return;
		case ActionFlowPackage.STATE__TRANSITIONS:
			getTransitions().clear();
			return;
		case ActionFlowPackage.STATE__STEP_CONDITION:
			setStepCondition((UIEventBasedExpression)null);
			return;
		case ActionFlowPackage.STATE__HIDE_CONDITION:
			setHideCondition((UIEventBasedExpression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.STATE__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case ActionFlowPackage.STATE__TRANSITIONS:
			return transitions != null && !transitions.isEmpty();
		case ActionFlowPackage.STATE__STEP_CONDITION:
			return stepCondition != null;
		case ActionFlowPackage.STATE__HIDE_CONDITION:
			return hideCondition != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //StateImpl
