package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.impl.ServiceImpl;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.GenericService;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>GenericService</b></em>': its own features are serviceType and endPoint.
 * <!-- end-user-doc -->
 * @generated
 */
public class GenericServiceImpl extends ServiceImpl implements GenericService {
	protected static final String SERVICE_TYPE_EDEFAULT = null;

	protected String serviceType = SERVICE_TYPE_EDEFAULT;

	protected Endpoint endPoint;

	/** @generated */
	protected GenericServiceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.GENERIC_SERVICE;
	}

	/** @generated */
	@Override
	public String getServiceType() {
		return serviceType;
	}

	/** @generated */
	@Override
	public void setServiceType(String newServiceType) {
		String oldServiceType = serviceType;
		serviceType = newServiceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.GENERIC_SERVICE__SERVICE_TYPE, oldServiceType, serviceType));
	}

	/** @generated */
	@Override
	public Endpoint getEndPoint() {
		return endPoint;
	}

	/** @generated */
	public NotificationChain basicSetEndPoint(Endpoint newEndPoint, NotificationChain msgs) {
		Endpoint oldEndPoint = endPoint;
		endPoint = newEndPoint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.GENERIC_SERVICE__END_POINT, oldEndPoint, newEndPoint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setEndPoint(Endpoint newEndPoint) {
		if (newEndPoint != endPoint) {
			NotificationChain msgs = null;
			if (endPoint != null)
				msgs = ((InternalEObject)endPoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.GENERIC_SERVICE__END_POINT, null, msgs);
			if (newEndPoint != null)
				msgs = ((InternalEObject)newEndPoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.GENERIC_SERVICE__END_POINT, null, msgs);
			msgs = basicSetEndPoint(newEndPoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.GENERIC_SERVICE__END_POINT, newEndPoint, newEndPoint));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case CommonPackage.GENERIC_SERVICE__END_POINT:
			return basicSetEndPoint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.GENERIC_SERVICE__SERVICE_TYPE:
			return getServiceType();
		case CommonPackage.GENERIC_SERVICE__END_POINT:
			return getEndPoint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.GENERIC_SERVICE__SERVICE_TYPE:
			setServiceType((String)newValue);
			return;
		case CommonPackage.GENERIC_SERVICE__END_POINT:
			setEndPoint((Endpoint)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.GENERIC_SERVICE__SERVICE_TYPE:
			setServiceType(SERVICE_TYPE_EDEFAULT);
			return;
		case CommonPackage.GENERIC_SERVICE__END_POINT:
			setEndPoint((Endpoint)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.GENERIC_SERVICE__SERVICE_TYPE:
			return SERVICE_TYPE_EDEFAULT == null ? serviceType != null : !SERVICE_TYPE_EDEFAULT.equals(serviceType);
		case CommonPackage.GENERIC_SERVICE__END_POINT:
			return endPoint != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (serviceType: ");
		result.append(serviceType);
		result.append(')');
		return result.toString();
	}

} //GenericServiceImpl
