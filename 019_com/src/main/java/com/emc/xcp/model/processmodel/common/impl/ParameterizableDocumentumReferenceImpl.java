package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ParameterizableDocumentumReference</b></em>': its own features are parameterName, parameterDescription and parameterDefaultValue.
 * <!-- end-user-doc -->
 * @generated
 */
public class ParameterizableDocumentumReferenceImpl extends DocumentumReferenceImpl implements ParameterizableDocumentumReference {
	protected static final String PARAMETER_NAME_EDEFAULT = null;

	protected String parameterName = PARAMETER_NAME_EDEFAULT;

	protected static final String PARAMETER_DESCRIPTION_EDEFAULT = null;

	protected String parameterDescription = PARAMETER_DESCRIPTION_EDEFAULT;

	protected static final String PARAMETER_DEFAULT_VALUE_EDEFAULT = null;

	protected String parameterDefaultValue = PARAMETER_DEFAULT_VALUE_EDEFAULT;

	/** @generated */
	protected ParameterizableDocumentumReferenceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.PARAMETERIZABLE_DOCUMENTUM_REFERENCE;
	}

	/** @generated */
	@Override
	public String getParameterName() {
		return parameterName;
	}

	/** @generated */
	@Override
	public void setParameterName(String newParameterName) {
		String oldParameterName = parameterName;
		parameterName = newParameterName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME, oldParameterName, parameterName));
	}

	/** @generated */
	@Override
	public String getParameterDescription() {
		return parameterDescription;
	}

	/** @generated */
	@Override
	public void setParameterDescription(String newParameterDescription) {
		String oldParameterDescription = parameterDescription;
		parameterDescription = newParameterDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION, oldParameterDescription, parameterDescription));
	}

	/** @generated */
	@Override
	public String getParameterDefaultValue() {
		return parameterDefaultValue;
	}

	/** @generated */
	@Override
	public void setParameterDefaultValue(String newParameterDefaultValue) {
		String oldParameterDefaultValue = parameterDefaultValue;
		parameterDefaultValue = newParameterDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE, oldParameterDefaultValue, parameterDefaultValue));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME:
			return getParameterName();
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION:
			return getParameterDescription();
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE:
			return getParameterDefaultValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME:
			setParameterName((String)newValue);
			return;
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION:
			setParameterDescription((String)newValue);
			return;
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE:
			setParameterDefaultValue((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME:
			setParameterName(PARAMETER_NAME_EDEFAULT);
			return;
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION:
			setParameterDescription(PARAMETER_DESCRIPTION_EDEFAULT);
			return;
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE:
			setParameterDefaultValue(PARAMETER_DEFAULT_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME:
			return PARAMETER_NAME_EDEFAULT == null ? parameterName != null : !PARAMETER_NAME_EDEFAULT.equals(parameterName);
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION:
			return PARAMETER_DESCRIPTION_EDEFAULT == null ? parameterDescription != null : !PARAMETER_DESCRIPTION_EDEFAULT.equals(parameterDescription);
		case CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE:
			return PARAMETER_DEFAULT_VALUE_EDEFAULT == null ? parameterDefaultValue != null : !PARAMETER_DEFAULT_VALUE_EDEFAULT.equals(parameterDefaultValue);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameterName: ");
		result.append(parameterName);
		result.append(", parameterDescription: ");
		result.append(parameterDescription);
		result.append(", parameterDefaultValue: ");
		result.append(parameterDefaultValue);
		result.append(')');
		return result.toString();
	}

} //ParameterizableDocumentumReferenceImpl
