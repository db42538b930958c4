package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.common.impl.DataResolutionConfigImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PredefinedResolutionConfig</b></em>': its own features are type.
 * <!-- end-user-doc -->
 * @generated
 */
public class PredefinedResolutionConfigImpl extends DataResolutionConfigImpl implements PredefinedResolutionConfig {
	protected static final PerformerType TYPE_EDEFAULT = PerformerType.SUPERVISOR;

	protected PerformerType type = TYPE_EDEFAULT;

	/** @generated */
	protected PredefinedResolutionConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.PREDEFINED_RESOLUTION_CONFIG;
	}

	/** @generated */
	@Override
	public PerformerType getType() {
		return type;
	}

	/** @generated */
	@Override
	public void setType(PerformerType newType) {
		PerformerType oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE, oldType, type));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE:
			return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE:
			setType((PerformerType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE:
			setType(TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE:
			return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //PredefinedResolutionConfigImpl
