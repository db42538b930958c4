package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TaskContract</b></em>': its own features are dataServiceContracts.
 * <!-- end-user-doc -->
 * @generated
 */
public class TaskContractImpl extends DataModelImpl implements TaskContract {
	protected EList<DataServiceContract> dataServiceContracts;

	/** @generated */
	protected TaskContractImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.TASK_CONTRACT;
	}

	/** @generated */
	@Override
	public List<DataServiceContract> getDataServiceContracts() {
		if (dataServiceContracts == null) {
			dataServiceContracts = new EObjectContainmentEList<DataServiceContract>(DataServiceContract.class, this, ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS);
		}
		return dataServiceContracts;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS:
			return ((InternalEList<?>)getDataServiceContracts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS:
			return getDataServiceContracts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS:
			getDataServiceContracts().clear();
			getDataServiceContracts().addAll((Collection<? extends DataServiceContract>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS:
			getDataServiceContracts().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS:
			return dataServiceContracts != null && !dataServiceContracts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TaskContractImpl
