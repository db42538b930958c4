package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ReferenceElement</b></em>': its own features are name, label, required, refDataSourceContract and dataModel.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReferenceElementImpl extends EObjectImpl implements ReferenceElement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected DataSourceContract refDataSourceContract;

	protected DataModel dataModel;

	/** @generated */
	protected ReferenceElementImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.REFERENCE_ELEMENT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.REFERENCE_ELEMENT__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.REFERENCE_ELEMENT__LABEL, oldLabel, label));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.REFERENCE_ELEMENT__REQUIRED, oldRequired, required));
	}

	/** @generated */
	@Override
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
	}

	/** @generated */
	@Override
	public DataModel getDataModel() {
		if (dataModel != null && dataModel.eIsProxy()) {
			InternalEObject oldDataModel = (InternalEObject)dataModel;
			dataModel = (DataModel)eResolveProxy(oldDataModel);
			if (dataModel != oldDataModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL, oldDataModel, dataModel));
			}
		}
		return dataModel;
	}

	/** @generated */
	public DataModel basicGetDataModel() {
		return dataModel;
	}

	/** @generated */
	@Override
	public void setDataModel(DataModel newDataModel) {
		DataModel oldDataModel = dataModel;
		dataModel = newDataModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL, oldDataModel, dataModel));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.REFERENCE_ELEMENT__NAME:
			return getName();
		case DataservicecontractPackage.REFERENCE_ELEMENT__LABEL:
			return getLabel();
		case DataservicecontractPackage.REFERENCE_ELEMENT__REQUIRED:
			return isRequired();
		case DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			if (resolve) return getRefDataSourceContract();
			return basicGetRefDataSourceContract();
		case DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL:
			if (resolve) return getDataModel();
			return basicGetDataModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.REFERENCE_ELEMENT__NAME:
			setName((String)newValue);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__LABEL:
			setLabel((String)newValue);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__REQUIRED:
			setRequired((Boolean)newValue);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)newValue);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL:
			setDataModel((DataModel)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.REFERENCE_ELEMENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__REQUIRED:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)null);
			return;
		case DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL:
			setDataModel((DataModel)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.REFERENCE_ELEMENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DataservicecontractPackage.REFERENCE_ELEMENT__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DataservicecontractPackage.REFERENCE_ELEMENT__REQUIRED:
			return required != REQUIRED_EDEFAULT;
		case DataservicecontractPackage.REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT:
			return refDataSourceContract != null;
		case DataservicecontractPackage.REFERENCE_ELEMENT__DATA_MODEL:
			return dataModel != null;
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

} //ReferenceElementImpl
