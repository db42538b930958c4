package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.InternalReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>InternalReference</b></em>': its own features are refValue.
 * <!-- end-user-doc -->
 * @generated
 */
public class InternalReferenceImpl extends EObjectImpl implements InternalReference {
	protected Object refValue;

	/** @generated */
	protected InternalReferenceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.INTERNAL_REFERENCE;
	}

	/** @generated */
	@Override
	public Object getRefValue() {
		if (refValue != null && ((InternalEObject)refValue).eIsProxy()) {
			InternalEObject oldRefValue = (InternalEObject)refValue;
			refValue = (Object)eResolveProxy(oldRefValue);
			if (refValue != oldRefValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.INTERNAL_REFERENCE__REF_VALUE, oldRefValue, refValue));
			}
		}
		return refValue;
	}

	/** @generated */
	public Object basicGetRefValue() {
		return refValue;
	}

	/** @generated */
	@Override
	public void setRefValue(Object newRefValue) {
		Object oldRefValue = refValue;
		refValue = newRefValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.INTERNAL_REFERENCE__REF_VALUE, oldRefValue, refValue));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.INTERNAL_REFERENCE__REF_VALUE:
			if (resolve) return getRefValue();
			return basicGetRefValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.INTERNAL_REFERENCE__REF_VALUE:
			setRefValue(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.INTERNAL_REFERENCE__REF_VALUE:
			setRefValue((Object)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.INTERNAL_REFERENCE__REF_VALUE:
			return refValue != null;
		}
		return super.eIsSet(featureID);
	}

} //InternalReferenceImpl
