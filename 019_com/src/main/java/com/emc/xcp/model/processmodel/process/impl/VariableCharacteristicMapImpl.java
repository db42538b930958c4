package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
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
 * An implementation of the model object '<em><b>VariableCharacteristicMap</b></em>': an entry of the map from a process variable to its characteristics in an activity.
 * <!-- end-user-doc -->
 * @generated
 */
public class VariableCharacteristicMapImpl extends EObjectImpl implements BasicEMap.Entry<Variable,VariableCharacteristics> {
	protected Variable key;

	protected VariableCharacteristics value;

	/** @generated */
	protected VariableCharacteristicMapImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.VARIABLE_CHARACTERISTIC_MAP;
	}

	/** @generated */
	public Variable getTypedKey() {
		if (key != null && ((InternalEObject)key).eIsProxy()) {
			InternalEObject oldKey = (InternalEObject)key;
			key = (Variable)eResolveProxy(oldKey);
			if (key != oldKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY, oldKey, key));
			}
		}
		return key;
	}

	/** @generated */
	public void setTypedKey(Variable newKey) {
		Variable oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY, oldKey, key));
	}

	/** @generated */
	public VariableCharacteristics getTypedValue() {
		return value;
	}

	/** @generated */
	public NotificationChain basicSetTypedValue(VariableCharacteristics newValue, NotificationChain msgs) {
		VariableCharacteristics oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setTypedValue(VariableCharacteristics newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE, newValue, newValue));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(org.eclipse.emf.ecore.InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE:
			return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY:
			return getTypedKey();
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY:
			setTypedKey((Variable)newValue);
			return;
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE:
			setTypedValue((VariableCharacteristics)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY:
			setTypedKey((Variable)null);
			return;
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE:
			setTypedValue((VariableCharacteristics)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY:
			return key != null;
		case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE:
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
	public Variable getKey() {
		return getTypedKey();
	}

	/** @generated */
	public void setKey(Variable key) {
		setTypedKey(key);
	}

	/** @generated */
	public VariableCharacteristics getValue() {
		return getTypedValue();
	}

	/** @generated */
	public VariableCharacteristics setValue(VariableCharacteristics value) {
		VariableCharacteristics oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	public EMap<Variable, VariableCharacteristics> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<Variable, VariableCharacteristics>)container.eGet(eContainmentFeature());
	}

} //VariableCharacteristicMapImpl
