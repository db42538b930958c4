/*
 * Keeps one service binding as a contained child and exposes it both through typed accessors and
 * through EMF's reflective switches keyed by feature id. setServiceBinding is the entry point: it
 * detaches the old child, attaches the new one, stores it through basicSetServiceBinding and
 * dispatches the gathered notifications once. eInverseRemove is the path back in when the binding
 * leaves this container from its own side, and eUnset reuses the setter with null.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Event action that calls a service through a contained binding.
 */
public class ServiceEventActionImpl extends EObjectImpl implements ServiceEventAction {
	protected ServiceBinding serviceBinding;

	protected ServiceEventActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.SERVICE_EVENT_ACTION;
	}

	public ServiceBinding getServiceBinding() {
		return serviceBinding;
	}

	/**
	 * Stores the value and appends a SET notification to msgs instead of firing it, so the caller
	 * can batch it with the inverse-side notifications; with no listeners msgs comes back
	 * unchanged, possibly null.
	 */
	public NotificationChain basicSetServiceBinding(ServiceBinding newServiceBinding, NotificationChain msgs) {
		ServiceBinding oldServiceBinding = serviceBinding;
		serviceBinding = newServiceBinding;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING, oldServiceBinding, newServiceBinding);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceBinding(ServiceBinding newServiceBinding) {
		// Identity comparison: passing the current binding skips all inverse work but still sends
		// a SET notification whose old and new values are the same object.
		if (newServiceBinding != serviceBinding) {
			NotificationChain msgs = null;
			if (serviceBinding != null)
				msgs = ((InternalEObject)serviceBinding).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING, null, msgs);
			if (newServiceBinding != null)
				msgs = ((InternalEObject)newServiceBinding).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING, null, msgs);
			// The field is written only after both inverse calls, and dispatch comes last, so
			// listeners see this object and both bindings already in their final state.
			msgs = basicSetServiceBinding(newServiceBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING, newServiceBinding, newServiceBinding));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING:
				// Clears only this side, through basicSetServiceBinding, because the binding is
				// the one already being detached.
				return basicSetServiceBinding(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING:
				return getServiceBinding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING:
				setServiceBinding((ServiceBinding)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING:
				setServiceBinding((ServiceBinding)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE_EVENT_ACTION__SERVICE_BINDING:
				// Null means unset, so the null that eUnset assigns turns this false.
				return serviceBinding != null;
		}
		return super.eIsSet(featureID);
	}

} //ServiceEventActionImpl
