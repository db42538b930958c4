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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabel, label));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRequired, required));
	}

	/** @generated */
	@Override
	public DataSourceContract getRefDataSourceContract() {
		if (refDataSourceContract != null && refDataSourceContract.eIsProxy()) {
			InternalEObject oldRefDataSourceContract = (InternalEObject)refDataSourceContract;
			refDataSourceContract = (DataSourceContract)eResolveProxy(oldRefDataSourceContract);
			if (refDataSourceContract != oldRefDataSourceContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldRefDataSourceContract, refDataSourceContract));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRefDataSourceContract, refDataSourceContract));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldFacetType, newFacetType);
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
				msgs = ((InternalEObject)facetType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newFacetType != null)
				msgs = ((InternalEObject)newFacetType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetFacetType(newFacetType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newFacetType, newFacetType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return basicSetFacetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getLabel();
		case 2:
			return isRequired();
		case 3:
			if (resolve) return getRefDataSourceContract();
			return basicGetRefDataSourceContract();
		case 4:
			return getFacetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			setLabel((String)newValue);
			return;
		case 2:
			setRequired((Boolean)newValue);
			return;
		case 3:
			setRefDataSourceContract((DataSourceContract)newValue);
			return;
		case 4:
			setFacetType((FacetType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setLabel(LABEL_EDEFAULT);
			return;
		case 2:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case 3:
			setRefDataSourceContract((DataSourceContract)null);
			return;
		case 4:
			setFacetType((FacetType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case 2:
			return required != REQUIRED_EDEFAULT;
		case 3:
			return refDataSourceContract != null;
		case 4:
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
