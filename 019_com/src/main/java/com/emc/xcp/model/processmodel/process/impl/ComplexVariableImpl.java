package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ComplexVariable</b></em>': its own features are name and sdtType.
 * <!-- end-user-doc -->
 * @generated
 */
public class ComplexVariableImpl extends EObjectImpl implements ComplexVariable {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected StructuredDataType sdtType;

	/** @generated */
	protected ComplexVariableImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.COMPLEX_VARIABLE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.COMPLEX_VARIABLE__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public StructuredDataType getSdtType() {
		if (sdtType != null && ((InternalEObject)sdtType).eIsProxy()) {
			InternalEObject oldSdtType = (InternalEObject)sdtType;
			sdtType = (StructuredDataType)eResolveProxy(oldSdtType);
			if (sdtType != oldSdtType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldSdtType, sdtType));
			}
		}
		return sdtType;
	}

	/** @generated */
	public StructuredDataType basicGetSdtType() {
		return sdtType;
	}

	/** @generated */
	@Override
	public void setSdtType(StructuredDataType newSdtType) {
		StructuredDataType oldSdtType = sdtType;
		sdtType = newSdtType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSdtType, sdtType));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.COMPLEX_VARIABLE__NAME:
			return getName();
		case 1:
			if (resolve) return getSdtType();
			return basicGetSdtType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.COMPLEX_VARIABLE__NAME:
			setName((String)newValue);
			return;
		case 1:
			setSdtType((StructuredDataType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.COMPLEX_VARIABLE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setSdtType((StructuredDataType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.COMPLEX_VARIABLE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return sdtType != null;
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
		result.append(')');
		return result.toString();
	}

} //ComplexVariableImpl
