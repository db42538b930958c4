/*
 * Stores the single instance type string of a document placeholder and exposes it both directly
 * and through EMF's reflective feature switch, firing a SET notification on each change when an
 * adapter listens.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.DocumentInstancePlaceHolder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Holds the instance type name of a document place holder.
 */
public class DocumentInstancePlaceHolderImpl extends EObjectImpl implements DocumentInstancePlaceHolder {
	/**
	 * Null is the default, so a fresh object reports instanceType as unset.
	 */
	protected static final String INSTANCE_TYPE_EDEFAULT = null;
	protected String instanceType = INSTANCE_TYPE_EDEFAULT;

	protected DocumentInstancePlaceHolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DOCUMENT_INSTANCE_PLACE_HOLDER;
	}

	public String getInstanceType() {
		return instanceType;
	}

	/**
	 * Notifies whenever someone listens, even if the new value equals the old.
	 */
	public void setInstanceType(String newInstanceType) {
		String oldInstanceType = instanceType;
		instanceType = newInstanceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE, oldInstanceType, instanceType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE:
				return getInstanceType();
		}
		// Any other feature id is passed up to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE:
				setInstanceType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE:
				// Unsetting writes the null default back through the setter, so listeners see it
				// as a normal SET.
				setInstanceType(INSTANCE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE:
				// With a null default this reduces to a null check on instanceType.
				return INSTANCE_TYPE_EDEFAULT == null ? instanceType != null : !INSTANCE_TYPE_EDEFAULT.equals(instanceType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Output is the default text followed by " (instanceType: X)", with "null" in place of X
		// when unset.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceType: ");
		result.append(instanceType);
		result.append(')');
		return result.toString();
	}

} //DocumentInstancePlaceHolderImpl
