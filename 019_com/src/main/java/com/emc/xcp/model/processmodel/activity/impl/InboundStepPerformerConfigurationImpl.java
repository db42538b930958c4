package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.ServiceBinding;
import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>InboundStepPerformerConfiguration</b></em>': its own features are serviceDefinition and serviceBinding.
 * <!-- end-user-doc -->
 * @generated
 */
public class InboundStepPerformerConfigurationImpl extends EObjectImpl implements InboundStepPerformerConfiguration {
	protected static final ServiceDefinition SERVICE_DEFINITION_EDEFAULT = null;

	protected ServiceDefinition serviceDefinition = SERVICE_DEFINITION_EDEFAULT;

	protected ServiceBinding serviceBinding;

	/** @generated */
	protected InboundStepPerformerConfigurationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.INBOUND_STEP_PERFORMER_CONFIGURATION;
	}

	/** @generated */
	@Override
	public ServiceDefinition getServiceDefinition() {
		return serviceDefinition;
	}

	/** @generated */
	@Override
	public void setServiceDefinition(ServiceDefinition newServiceDefinition) {
		ServiceDefinition oldServiceDefinition = serviceDefinition;
		serviceDefinition = newServiceDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION, oldServiceDefinition, serviceDefinition));
	}

	/** @generated */
	@Override
	public ServiceBinding getServiceBinding() {
		return serviceBinding;
	}

	/** @generated */
	public NotificationChain basicSetServiceBinding(ServiceBinding newServiceBinding, NotificationChain msgs) {
		ServiceBinding oldServiceBinding = serviceBinding;
		serviceBinding = newServiceBinding;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING, oldServiceBinding, newServiceBinding);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setServiceBinding(ServiceBinding newServiceBinding) {
		if (newServiceBinding != serviceBinding) {
			NotificationChain msgs = null;
			if (serviceBinding != null)
				msgs = ((InternalEObject)serviceBinding).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING, null, msgs);
			if (newServiceBinding != null)
				msgs = ((InternalEObject)newServiceBinding).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING, null, msgs);
			msgs = basicSetServiceBinding(newServiceBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING, newServiceBinding, newServiceBinding));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return basicSetServiceBinding(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			return getServiceDefinition();
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return getServiceBinding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			setServiceDefinition((ServiceDefinition)newValue);
			return;
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			setServiceDefinition(SERVICE_DEFINITION_EDEFAULT);
			return;
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			return serviceDefinition != SERVICE_DEFINITION_EDEFAULT;
		case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return serviceBinding != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (serviceDefinition: ");
		result.append(serviceDefinition);
		result.append(')');
		return result.toString();
	}

} //InboundStepPerformerConfigurationImpl
