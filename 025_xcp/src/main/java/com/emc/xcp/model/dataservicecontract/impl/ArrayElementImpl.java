package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ArrayElement</b></em>': its own features are name, label, required, refDataSourceContract and item.
 * <!-- end-user-doc -->
 * @generated
 */
public class ArrayElementImpl extends EObjectImpl implements ArrayElement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected DataSourceContract refDataSourceContract;

	protected Element item;

	/** @generated */
	protected ArrayElementImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.ARRAY_ELEMENT;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public boolean isRequired() {
		return required;
	}

	/** @generated */
	@Override
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__REQUIRED, oldRequired, required));
	}

	/** @generated */
	@Override
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
			}
		}
		return refDataSourceContract;
	}

	/** @generated */
	public DataSourceContract basicGetRefDataSourceContract() {
		return refDataSourceContract;
	}

	/** @generated */
	@Override
	public void setRefDataSourceContract(DataSourceContract newRefDataSourceContract) {
		DataSourceContract oldRefDataSourceContract = refDataSourceContract;
		refDataSourceContract = newRefDataSourceContract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
	}

	/** @generated */
	@Override
	public Element getItem() {
		return item;
	}

	/** @generated */
	public NotificationChain basicSetItem(Element newItem, NotificationChain msgs) {
		Element oldItem = item;
		item = newItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__ITEM, oldItem, newItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setItem(Element newItem) {
		if (newItem != item) {
			NotificationChain msgs = null;
			if (item != null)
				msgs = ((InternalEObject)item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ARRAY_ELEMENT__ITEM, null, msgs);
			if (newItem != null)
				msgs = ((InternalEObject)newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ARRAY_ELEMENT__ITEM, null, msgs);
			msgs = basicSetItem(newItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ARRAY_ELEMENT__ITEM, newItem, newItem));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DataservicecontractPackage.ARRAY_ELEMENT__ITEM:
			return basicSetItem(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.ARRAY_ELEMENT__NAME:
			return getName();
		case DataservicecontractPackage.ARRAY_ELEMENT__LABEL:
			return getLabel();
		case DataservicecontractPackage.ARRAY_ELEMENT__REQUIRED:
			return isRequired();
		case DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			if (resolve) return getRefDataSourceContract();
			return basicGetRefDataSourceContract();
		case DataservicecontractPackage.ARRAY_ELEMENT__ITEM:
			return getItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.ARRAY_ELEMENT__NAME:
			setName((String)newValue);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__LABEL:
			setLabel((String)newValue);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__REQUIRED:
			setRequired((Boolean)newValue);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)newValue);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__ITEM:
			setItem((Element)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.ARRAY_ELEMENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__REQUIRED:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)null);
			return;
		case DataservicecontractPackage.ARRAY_ELEMENT__ITEM:
			setItem((Element)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.ARRAY_ELEMENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DataservicecontractPackage.ARRAY_ELEMENT__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DataservicecontractPackage.ARRAY_ELEMENT__REQUIRED:
			return required != REQUIRED_EDEFAULT;
		case DataservicecontractPackage.ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			return refDataSourceContract != null;
		case DataservicecontractPackage.ARRAY_ELEMENT__ITEM:
			return item != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", required: ");
		result.append(required);
		result.append(')');
		return result.toString();
	}

} //ArrayElementImpl
