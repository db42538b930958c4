package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Part Reference</b></em>': a data type's reference
 * to a part (feature 1, resolved on first read) and whether that part is a default one
 * (feature 0).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PartReferenceImpl extends EObjectImpl implements PartReference {
	protected static final boolean IS_DEFAULT_EDEFAULT = false;

	protected boolean isDefault = IS_DEFAULT_EDEFAULT;

	protected Part part;

	protected PartReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.PART_REFERENCE;
	}

	@Override
	public boolean isIsDefault() {
		return isDefault;
	}

	@Override
	public void setIsDefault(boolean newIsDefault) {
		boolean oldIsDefault = isDefault;
		isDefault = newIsDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIsDefault, isDefault));
	}

	@Override
	public Part getPart() {
		if (part != null && part.eIsProxy()) {
			InternalEObject oldPart = (InternalEObject)part;
			part = (Part)eResolveProxy(oldPart);
			if (part != oldPart) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldPart, part));
			}
		}
		return part;
	}

	public Part basicGetPart() {
		return part;
	}

	@Override
	public void setPart(Part newPart) {
		Part oldPart = part;
		part = newPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPart, part));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return isIsDefault();
		case 1:
			if (resolve)
				return getPart();
			return basicGetPart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setIsDefault((Boolean)newValue);
			return;
		case 1:
			setPart((Part)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setIsDefault(IS_DEFAULT_EDEFAULT);
			return;
		case 1:
			setPart((Part)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return isDefault != IS_DEFAULT_EDEFAULT;
		case 1:
			return part != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isDefault: ");
		result.append(isDefault);
		result.append(')');
		return result.toString();
	}

} //PartReferenceImpl
