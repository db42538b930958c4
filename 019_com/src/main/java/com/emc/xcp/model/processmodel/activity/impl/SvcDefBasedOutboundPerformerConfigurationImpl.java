package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.seldevia.bps.ServiceDefinition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SvcDefBasedOutboundPerformerConfiguration</b></em>': an outbound performer configuration that calls a service; the service definition and binding (features 4 and 5) come from SvcDefBasedPerformerConfiguration, after the four outbound features.
 * <!-- end-user-doc -->
 * @generated
 */
public class SvcDefBasedOutboundPerformerConfigurationImpl extends OutboundPerformerConfigurationImpl implements SvcDefBasedOutboundPerformerConfiguration {
	protected static final ServiceDefinition SERVICE_DEFINITION_EDEFAULT = null;

	protected ServiceDefinition serviceDefinition = SERVICE_DEFINITION_EDEFAULT;

	protected ServiceBinding serviceBinding;

	/** @generated */
	protected SvcDefBasedOutboundPerformerConfigurationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION, oldServiceDefinition, serviceDefinition));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING, oldServiceBinding, newServiceBinding);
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
				msgs = ((InternalEObject)serviceBinding).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING, null, msgs);
			if (newServiceBinding != null)
				msgs = ((InternalEObject)newServiceBinding).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING, null, msgs);
			msgs = basicSetServiceBinding(newServiceBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING, newServiceBinding, newServiceBinding));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return basicSetServiceBinding(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			return getServiceDefinition();
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return getServiceBinding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			setServiceDefinition((ServiceDefinition)newValue);
			return;
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			setServiceDefinition(SERVICE_DEFINITION_EDEFAULT);
			return;
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
			return serviceDefinition != SERVICE_DEFINITION_EDEFAULT;
		case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
			return serviceBinding != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == SvcDefBasedPerformerConfiguration.class) {
			switch (derivedFeatureID) {
			case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
				return ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_DEFINITION;
			case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING:
				return ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_BINDING;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/** @generated */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == SvcDefBasedPerformerConfiguration.class) {
			switch (baseFeatureID) {
			case ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_DEFINITION:
				return ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION;
			case ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_BINDING:
				return ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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

} //SvcDefBasedOutboundPerformerConfigurationImpl
