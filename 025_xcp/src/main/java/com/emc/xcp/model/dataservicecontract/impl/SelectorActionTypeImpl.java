package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.SelectorActionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SelectorActionType</b></em>': its own features are target.
 * <!-- end-user-doc -->
 * @generated
 */
public class SelectorActionTypeImpl extends ActionTypeImpl implements SelectorActionType {
	protected DataModel target;

	/** @generated */
	protected SelectorActionTypeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.SELECTOR_ACTION_TYPE;
	}

	/** @generated */
	@Override
	public DataModel getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject)target;
			target = (DataModel)eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET, oldTarget, target));
			}
		}
		return target;
	}

	/** @generated */
	public DataModel basicGetTarget() {
		return target;
	}

	/** @generated */
	@Override
	public void setTarget(DataModel newTarget) {
		DataModel oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET, oldTarget, target));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET:
			if (resolve) return getTarget();
			return basicGetTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET:
			setTarget((DataModel)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET:
			setTarget((DataModel)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.SELECTOR_ACTION_TYPE__TARGET:
			return target != null;
		}
		return super.eIsSet(featureID);
	}

} //SelectorActionTypeImpl
