package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RuntimeConfiguration</b></em>': its own features
 * are linkrel, extendedFrom, xcpModelType and actionId.
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimeConfigurationImpl extends EObjectImpl implements RuntimeConfiguration {
	protected static final String LINKREL_EDEFAULT = null;

	protected String linkrel = LINKREL_EDEFAULT;

	protected static final String EXTENDED_FROM_EDEFAULT = null;

	protected String extendedFrom = EXTENDED_FROM_EDEFAULT;

	protected static final String XCP_MODEL_TYPE_EDEFAULT = null;

	protected String xcpModelType = XCP_MODEL_TYPE_EDEFAULT;

	protected static final String ACTION_ID_EDEFAULT = null;

	protected String actionId = ACTION_ID_EDEFAULT;

	/** @generated */
	protected RuntimeConfigurationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.RUNTIME_CONFIGURATION;
	}

	/** @generated */
	@Override
	public String getLinkrel() {
		return linkrel;
	}

	/** @generated */
	@Override
	public void setLinkrel(String newLinkrel) {
		String oldLinkrel = linkrel;
		linkrel = newLinkrel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.RUNTIME_CONFIGURATION__LINKREL, oldLinkrel, linkrel));
	}

	/** @generated */
	@Override
	public String getExtendedFrom() {
		return extendedFrom;
	}

	/** @generated */
	@Override
	public void setExtendedFrom(String newExtendedFrom) {
		String oldExtendedFrom = extendedFrom;
		extendedFrom = newExtendedFrom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.RUNTIME_CONFIGURATION__EXTENDED_FROM, oldExtendedFrom, extendedFrom));
	}

	/** @generated */
	@Override
	public String getXcpModelType() {
		return xcpModelType;
	}

	/** @generated */
	@Override
	public void setXcpModelType(String newXcpModelType) {
		String oldXcpModelType = xcpModelType;
		xcpModelType = newXcpModelType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.RUNTIME_CONFIGURATION__XCP_MODEL_TYPE, oldXcpModelType, xcpModelType));
	}

	/** @generated */
	@Override
	public String getActionId() {
		return actionId;
	}

	/** @generated */
	@Override
	public void setActionId(String newActionId) {
		String oldActionId = actionId;
		actionId = newActionId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.RUNTIME_CONFIGURATION__ACTION_ID, oldActionId, actionId));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__LINKREL:
			return getLinkrel();
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__EXTENDED_FROM:
			return getExtendedFrom();
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__XCP_MODEL_TYPE:
			return getXcpModelType();
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__ACTION_ID:
			return getActionId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__LINKREL:
			setLinkrel((String)newValue);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__EXTENDED_FROM:
			setExtendedFrom((String)newValue);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__XCP_MODEL_TYPE:
			setXcpModelType((String)newValue);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__ACTION_ID:
			setActionId((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__LINKREL:
			setLinkrel(LINKREL_EDEFAULT);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__EXTENDED_FROM:
			setExtendedFrom(EXTENDED_FROM_EDEFAULT);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__XCP_MODEL_TYPE:
			setXcpModelType(XCP_MODEL_TYPE_EDEFAULT);
			return;
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__ACTION_ID:
			setActionId(ACTION_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__LINKREL:
			return LINKREL_EDEFAULT == null ? linkrel != null : !LINKREL_EDEFAULT.equals(linkrel);
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__EXTENDED_FROM:
			return EXTENDED_FROM_EDEFAULT == null ? extendedFrom != null : !EXTENDED_FROM_EDEFAULT.equals(extendedFrom);
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__XCP_MODEL_TYPE:
			return XCP_MODEL_TYPE_EDEFAULT == null ? xcpModelType != null : !XCP_MODEL_TYPE_EDEFAULT.equals(xcpModelType);
		case DataservicecontractPackage.RUNTIME_CONFIGURATION__ACTION_ID:
			return ACTION_ID_EDEFAULT == null ? actionId != null : !ACTION_ID_EDEFAULT.equals(actionId);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (linkrel: ");
		result.append(linkrel);
		result.append(", extendedFrom: ");
		result.append(extendedFrom);
		result.append(", xcpModelType: ");
		result.append(xcpModelType);
		result.append(", actionId: ");
		result.append(actionId);
		result.append(')');
		return result.toString();
	}

} //RuntimeConfigurationImpl
