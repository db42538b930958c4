package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TransitionLabel</b></em>': its own features are transition, labelExpression and label.
 * <!-- end-user-doc -->
 * @generated
 */
public class TransitionLabelImpl extends EObjectImpl implements TransitionLabel {
	protected static final TransitionType TRANSITION_EDEFAULT = TransitionType.CUSTOM;

	protected TransitionType transition = TRANSITION_EDEFAULT;

	protected UIEventBasedExpression labelExpression;

	protected static final String LABEL_EDEFAULT = "";

	protected String label = LABEL_EDEFAULT;

	/** @generated */
	protected TransitionLabelImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActionFlowPackage.Literals.TRANSITION_LABEL;
	}

	/** @generated */
	@Override
	public TransitionType getTransition() {
		return transition;
	}

	/** @generated */
	@Override
	public void setTransition(TransitionType newTransition) {
		TransitionType oldTransition = transition;
		transition = newTransition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.TRANSITION_LABEL__TRANSITION, oldTransition, transition));
	}

	/** @generated */
	@Override
	public UIEventBasedExpression getLabelExpression() {
		return labelExpression;
	}

	/** @generated */
	public NotificationChain basicSetLabelExpression(UIEventBasedExpression newLabelExpression, NotificationChain msgs) {
		UIEventBasedExpression oldLabelExpression = labelExpression;
		labelExpression = newLabelExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION, oldLabelExpression, newLabelExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLabelExpression(UIEventBasedExpression newLabelExpression) {
		if (newLabelExpression != labelExpression) {
			NotificationChain msgs = null;
			if (labelExpression != null)
				msgs = ((InternalEObject)labelExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION, null, msgs);
			if (newLabelExpression != null)
				msgs = ((InternalEObject)newLabelExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION, null, msgs);
			msgs = basicSetLabelExpression(newLabelExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION, newLabelExpression, newLabelExpression));
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.TRANSITION_LABEL__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION:
			return basicSetLabelExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionFlowPackage.TRANSITION_LABEL__TRANSITION:
			return getTransition();
		case ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION:
			return getLabelExpression();
		case ActionFlowPackage.TRANSITION_LABEL__LABEL:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionFlowPackage.TRANSITION_LABEL__TRANSITION:
			setTransition((TransitionType)newValue);
			return;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION:
			setLabelExpression((UIEventBasedExpression)newValue);
			return;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL:
			setLabel((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.TRANSITION_LABEL__TRANSITION:
			setTransition(TRANSITION_EDEFAULT);
			return;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION:
			setLabelExpression((UIEventBasedExpression)null);
			return;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionFlowPackage.TRANSITION_LABEL__TRANSITION:
			return transition != TRANSITION_EDEFAULT;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL_EXPRESSION:
			return labelExpression != null;
		case ActionFlowPackage.TRANSITION_LABEL__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (transition: ");
		result.append(transition);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //TransitionLabelImpl
