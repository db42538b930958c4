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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD, oldMethod, newMethod);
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
				msgs = ((InternalEObject)method).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD, null, msgs);
			if (newMethod != null)
				msgs = ((InternalEObject)newMethod).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD, null, msgs);
			msgs = basicSetMethod(newMethod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD, newMethod, newMethod));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION, oldActivityDefinition, activityDefinition));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD:
			return basicSetMethod(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD:
			return getMethod();
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
			return getActivityDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD:
			setMethod((ExternalReference)newValue);
			return;
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
			setActivityDefinition((ActivityDefinition)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD:
			setMethod((ExternalReference)null);
			return;
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
			setActivityDefinition(ACTIVITY_DEFINITION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD:
			return method != null;
		case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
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
