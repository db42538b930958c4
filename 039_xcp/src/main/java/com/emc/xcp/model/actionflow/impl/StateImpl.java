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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	/** @generated */
	@Override
	public EList<StateTransition> getTransitions() {
		if (transitions == null) {
			transitions = new EObjectContainmentEList<StateTransition>(StateTransition.class, this, 1);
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldStepCondition, newStepCondition);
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
				msgs = ((InternalEObject)stepCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newStepCondition != null)
				msgs = ((InternalEObject)newStepCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetStepCondition(newStepCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newStepCondition, newStepCondition));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldHideCondition, newHideCondition);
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
				msgs = ((InternalEObject)hideCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newHideCondition != null)
				msgs = ((InternalEObject)newHideCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetHideCondition(newHideCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newHideCondition, newHideCondition));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<?>)getTransitions()).basicRemove(otherEnd, msgs);
		case 2:
			return basicSetStepCondition(null, msgs);
		case 3:
			return basicSetHideCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getTransitions();
		case 2:
			return getStepCondition();
		case 3:
			return getHideCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String)newValue);
			return;
		case 1:
			getTransitions().clear();
			getTransitions().addAll((Collection<? extends StateTransition>)newValue);
			return;
		case 2:
			setStepCondition((UIEventBasedExpression)newValue);
			return;
		case 3:
			setHideCondition((UIEventBasedExpression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			getTransitions().clear();
			return;
		case 2:
			setStepCondition((UIEventBasedExpression)null);
			return;
		case 3:
			setHideCondition((UIEventBasedExpression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return transitions != null && !transitions.isEmpty();
		case 2:
			return stepCondition != null;
		case 3:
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
