package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.FacetType;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.Facet;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Facet</b></em>': its own features are name, label, required, refDataSourceContract and facetType.
 * <!-- end-user-doc -->
 * @generated
 */
public class FacetImpl extends EObjectImpl implements Facet {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected DataSourceContract refDataSourceContract;

	protected FacetType facetType;

	/** @generated */
	protected FacetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.FACET;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__LABEL, oldLabel, label));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__REQUIRED, oldRequired, required));
	}

	/** @generated */
	@Override
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT, oldRefDataSourceContract, refDataSourceContract));
	}

	/** @generated */
	@Override
	public FacetType getFacetType() {
		return facetType;
	}

	/** @generated */
	public NotificationChain basicSetFacetType(FacetType newFacetType, NotificationChain msgs) {
		FacetType oldFacetType = facetType;
		facetType = newFacetType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__FACET_TYPE, oldFacetType, newFacetType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setFacetType(FacetType newFacetType) {
		if (newFacetType != facetType) {
			NotificationChain msgs = null;
			if (facetType != null)
				msgs = ((InternalEObject)facetType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.FACET__FACET_TYPE, null, msgs);
			if (newFacetType != null)
				msgs = ((InternalEObject)newFacetType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.FACET__FACET_TYPE, null, msgs);
			msgs = basicSetFacetType(newFacetType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FACET__FACET_TYPE, newFacetType, newFacetType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DataservicecontractPackage.FACET__FACET_TYPE:
			return basicSetFacetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.FACET__NAME:
			return getName();
		case DataservicecontractPackage.FACET__LABEL:
			return getLabel();
		case DataservicecontractPackage.FACET__REQUIRED:
			return isRequired();
		case DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT:
			if (resolve) return getRefDataSourceContract();
			return basicGetRefDataSourceContract();
		case DataservicecontractPackage.FACET__FACET_TYPE:
			return getFacetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.FACET__NAME:
			setName((String)newValue);
			return;
		case DataservicecontractPackage.FACET__LABEL:
			setLabel((String)newValue);
			return;
		case DataservicecontractPackage.FACET__REQUIRED:
			setRequired((Boolean)newValue);
			return;
		case DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)newValue);
			return;
		case DataservicecontractPackage.FACET__FACET_TYPE:
			setFacetType((FacetType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.FACET__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DataservicecontractPackage.FACET__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DataservicecontractPackage.FACET__REQUIRED:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT:
			setRefDataSourceContract((DataSourceContract)null);
			return;
		case DataservicecontractPackage.FACET__FACET_TYPE:
			setFacetType((FacetType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.FACET__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DataservicecontractPackage.FACET__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DataservicecontractPackage.FACET__REQUIRED:
			return required != REQUIRED_EDEFAULT;
		case DataservicecontractPackage.FACET__REF_DATA_SOURCE_CONTRACT:
			return refDataSourceContract != null;
		case DataservicecontractPackage.FACET__FACET_TYPE:
			return facetType != null;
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

} //FacetImpl
