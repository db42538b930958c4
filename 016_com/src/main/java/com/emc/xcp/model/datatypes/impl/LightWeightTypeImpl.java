/*
 * Extends the data type model object with a shared parent reference to another data type and a
 * materialization option that defaults to AUTO. Typed accessors hold the values and notify
 * listeners. The reflective methods handle feature IDs 16 and 17 and pass every other ID to
 * DataTypeImpl, so all the inherited data type features stay reachable by ID. Neither feature is a
 * containment, so no inverse removal override is needed.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.LightWeightMaterializationOption;
import com.emc.xcp.model.datatypes.LightWeightType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Light Weight Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.LightWeightTypeImpl#getSharedParent <em>Shared Parent</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.LightWeightTypeImpl#getMaterializationOption <em>Materialization Option</em>}</li>
 * </ul>
 */
public class LightWeightTypeImpl extends DataTypeImpl implements LightWeightType {
	/**
	 * The cached value of the '{@link #getSharedParent() <em>Shared Parent</em>}' reference.
	 * @see #getSharedParent()
	 */
	protected DataType sharedParent;

	/**
	 * The default value of the '{@link #getMaterializationOption() <em>Materialization Option</em>}' attribute.
	 * @see #getMaterializationOption()
	 */
	protected static final LightWeightMaterializationOption MATERIALIZATION_OPTION_EDEFAULT = LightWeightMaterializationOption.AUTO;

	/**
	 * The cached value of the '{@link #getMaterializationOption() <em>Materialization Option</em>}' attribute.
	 * @see #getMaterializationOption()
	 */
	protected LightWeightMaterializationOption materializationOption = MATERIALIZATION_OPTION_EDEFAULT;

	protected LightWeightTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.LIGHT_WEIGHT_TYPE;
	}

	@Override
	public DataType getSharedParent() {
		// The shared parent is a non-containment reference that is resolved from a proxy on a
		// typed read. The resolved object replaces the cached field, and a RESOLVE notification
		// for feature 16 is sent only when that object differs from the proxy.
		if (sharedParent != null && sharedParent.eIsProxy()) {
			InternalEObject oldSharedParent = (InternalEObject)sharedParent;
			sharedParent = (DataType)eResolveProxy(oldSharedParent);
			if (sharedParent != oldSharedParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldSharedParent, sharedParent));
			}
		}
		return sharedParent;
	}

	/**
	 * Unresolved read that eGet uses when the caller passes resolve as false.
	 */
	public DataType basicGetSharedParent() {
		return sharedParent;
	}

	@Override
	public void setSharedParent(DataType newSharedParent) {
		// No inverse calls are made, because this object does not contain the referenced data
		// type.
		DataType oldSharedParent = sharedParent;
		sharedParent = newSharedParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSharedParent, sharedParent));
	}

	@Override
	public LightWeightMaterializationOption getMaterializationOption() {
		return materializationOption;
	}

	@Override
	public void setMaterializationOption(LightWeightMaterializationOption newMaterializationOption) {
		LightWeightMaterializationOption oldMaterializationOption = materializationOption;
		// Null is never stored; it is replaced by AUTO, so setMaterializationOption(null) and
		// eUnset(17) leave the same value, and the notification reports AUTO as the new value.
		materializationOption = newMaterializationOption == null ? MATERIALIZATION_OPTION_EDEFAULT : newMaterializationOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMaterializationOption, materializationOption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				if (resolve) return getSharedParent();
				return basicGetSharedParent();
			case 17:
				return getMaterializationOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Both cases go through the typed setters, so a null option passed here also becomes AUTO.
		switch (featureID) {
			case 16:
				setSharedParent((DataType)newValue);
				return;
			case 17:
				setMaterializationOption((LightWeightMaterializationOption)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Both features return to their defaults: no shared parent, and AUTO as the option.
		switch (featureID) {
			case 16:
				setSharedParent((DataType)null);
				return;
			case 17:
				setMaterializationOption(MATERIALIZATION_OPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				return sharedParent != null;
			case 17:
				// Compared with the default, so an option explicitly set to AUTO reads as unset.
				return materializationOption != MATERIALIZATION_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The output is the DataTypeImpl text with this class's part appended, for example the
		// flags in one bracket followed by a bracket holding the option's text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (materializationOption: ");
		result.append(materializationOption);
		result.append(')');
		return result.toString();
	}

} //LightWeightTypeImpl
