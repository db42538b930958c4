package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.impl.EventActionImpl;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.InvokeServiceAction;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>InvokeServiceAction</b></em>': its own features are serviceBinding.
 * <!-- end-user-doc -->
 * @generated
 */
public class InvokeServiceActionImpl extends EventActionImpl implements InvokeServiceAction {
	protected ServiceBinding serviceBinding;

	/** @generated */
	protected InvokeServiceActionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.INVOKE_SERVICE_ACTION;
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING, oldServiceBinding, newServiceBinding);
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
				msgs = ((InternalEObject)serviceBinding).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING, null, msgs);
			if (newServiceBinding != null)
				msgs = ((InternalEObject)newServiceBinding).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING, null, msgs);
			msgs = basicSetServiceBinding(newServiceBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING, newServiceBinding, newServiceBinding));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING:
			return basicSetServiceBinding(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING:
			return getServiceBinding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING:
			setServiceBinding((ServiceBinding)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING:
			return serviceBinding != null;
		}
		return super.eIsSet(featureID);
	}

} //InvokeServiceActionImpl
