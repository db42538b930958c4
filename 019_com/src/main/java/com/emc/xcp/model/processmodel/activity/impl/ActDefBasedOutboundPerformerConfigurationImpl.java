package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.seldevia.bpm.rtutil.ActivityDefinition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ActDefBasedOutboundPerformerConfiguration</b></em>': its own features are method and activityDefinition.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActDefBasedOutboundPerformerConfigurationImpl extends OutboundPerformerConfigurationImpl implements ActDefBasedOutboundPerformerConfiguration {
	protected ExternalReference method;

	protected static final ActivityDefinition ACTIVITY_DEFINITION_EDEFAULT = null;

	protected ActivityDefinition activityDefinition = ACTIVITY_DEFINITION_EDEFAULT;

	/** @generated */
	protected ActDefBasedOutboundPerformerConfigurationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION;
	}

	/** @generated */
	@Override
	public ExternalReference getMethod() {
		return method;
	}

	/** @generated */
	public NotificationChain basicSetMethod(ExternalReference newMethod, NotificationChain msgs) {
		ExternalReference oldMethod = method;
		method = newMethod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldMethod, newMethod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setMethod(ExternalReference newMethod) {
		if (newMethod != method) {
			NotificationChain msgs = null;
			if (method != null)
				msgs = ((InternalEObject)method).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newMethod != null)
				msgs = ((InternalEObject)newMethod).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetMethod(newMethod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newMethod, newMethod));
	}

	/** @generated */
	@Override
	public ActivityDefinition getActivityDefinition() {
		return activityDefinition;
	}

	/** @generated */
	@Override
	public void setActivityDefinition(ActivityDefinition newActivityDefinition) {
		ActivityDefinition oldActivityDefinition = activityDefinition;
		activityDefinition = newActivityDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldActivityDefinition, activityDefinition));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return basicSetMethod(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			return getMethod();
		case 5:
			return getActivityDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setMethod((ExternalReference)newValue);
			return;
		case 5:
			setActivityDefinition((ActivityDefinition)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setMethod((ExternalReference)null);
			return;
		case 5:
			setActivityDefinition(ACTIVITY_DEFINITION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return method != null;
		case 5:
			return activityDefinition != ACTIVITY_DEFINITION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activityDefinition: ");
		result.append(activityDefinition);
		result.append(')');
		return result.toString();
	}

} //ActDefBasedOutboundPerformerConfigurationImpl
