package com.emc.xcp.model.taskmodel.impl;

import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.taskmodel.TaskModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DataActionContractsMap</b></em>': an entry of the map from an action type to the data action contract of that type.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataActionContractsMapImpl extends EObjectImpl implements BasicEMap.Entry<ActionTypeValue,DataActionContract> {
	protected static final ActionTypeValue KEY_EDEFAULT = ActionTypeValue.CUSTOM;

	protected ActionTypeValue key = KEY_EDEFAULT;

	protected DataActionContract value;

	/** @generated */
	protected DataActionContractsMapImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return TaskModelPackage.Literals.DATA_ACTION_CONTRACTS_MAP;
	}

	/** @generated */
	public ActionTypeValue getTypedKey() {
		return key;
	}

	/** @generated */
	public void setTypedKey(ActionTypeValue newKey) {
		ActionTypeValue oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__KEY, oldKey, key));
	}

	/** @generated */
	public DataActionContract getTypedValue() {
		return value;
	}

	/** @generated */
	public NotificationChain basicSetTypedValue(DataActionContract newValue, NotificationChain msgs) {
		DataActionContract oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setTypedValue(DataActionContract newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE, newValue, newValue));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(org.eclipse.emf.ecore.InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE:
			return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__KEY:
			return getTypedKey();
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__KEY:
			setTypedKey((ActionTypeValue)newValue);
			return;
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE:
			setTypedValue((DataActionContract)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__KEY:
			setTypedKey(KEY_EDEFAULT);
			return;
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE:
			setTypedValue((DataActionContract)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__KEY:
			return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
		case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP__VALUE:
			return value != null;
		}
		return super.eIsSet(featureID);
	}

	protected int hash = -1;

	/** @generated */
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/** @generated */
	public void setHash(int hash) {
		this.hash = hash;
	}

	/** @generated */
	public ActionTypeValue getKey() {
		return getTypedKey();
	}

	/** @generated */
	public void setKey(ActionTypeValue key) {
		setTypedKey(key);
	}

	/** @generated */
	public DataActionContract getValue() {
		return getTypedValue();
	}

	/** @generated */
	public DataActionContract setValue(DataActionContract value) {
		DataActionContract oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	public EMap<ActionTypeValue, DataActionContract> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<ActionTypeValue, DataActionContract>)container.eGet(eContainmentFeature());
	}

} //DataActionContractsMapImpl
