package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DataServiceContract</b></em>': its own features are implCategoryId.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class DataServiceContractImpl extends ActionContractImpl implements DataServiceContract {
	protected static final String IMPL_CATEGORY_ID_EDEFAULT = null;

	protected String implCategoryId = IMPL_CATEGORY_ID_EDEFAULT;

	/** @generated */
	protected DataServiceContractImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.DATA_SERVICE_CONTRACT;
	}

	/** @generated */
	@Override
	public String getImplCategoryId() {
		return implCategoryId;
	}

	/** @generated */
	@Override
	public void setImplCategoryId(String newImplCategoryId) {
		String oldImplCategoryId = implCategoryId;
		implCategoryId = newImplCategoryId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID, oldImplCategoryId, implCategoryId));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID:
			return getImplCategoryId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID:
			setImplCategoryId((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID:
			setImplCategoryId(IMPL_CATEGORY_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID:
			return IMPL_CATEGORY_ID_EDEFAULT == null ? implCategoryId != null : !IMPL_CATEGORY_ID_EDEFAULT.equals(implCategoryId);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (implCategoryId: ");
		result.append(implCategoryId);
		result.append(')');
		return result.toString();
	}

} //DataServiceContractImpl
