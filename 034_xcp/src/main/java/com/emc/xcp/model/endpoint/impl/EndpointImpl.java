package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.EndpointPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Endpoint</b></em>': its own features are description.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class EndpointImpl extends DataModelImpl implements Endpoint {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/** @generated */
	protected EndpointImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return EndpointPackage.Literals.ENDPOINT;
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.ENDPOINT__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EndpointPackage.ENDPOINT__DESCRIPTION:
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EndpointPackage.ENDPOINT__DESCRIPTION:
			setDescription((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case EndpointPackage.ENDPOINT__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EndpointPackage.ENDPOINT__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //EndpointImpl
