package com.emc.xcp.artifact.java.model.javaservice.impl;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>JavaService</b></em>': its own features are
 * primaryClassName and description.
 * <!-- end-user-doc -->
 * @generated
 */
public class JavaServiceImpl extends DataModelImpl implements JavaService {
	protected static final String PRIMARY_CLASS_NAME_EDEFAULT = null;

	protected String primaryClassName = PRIMARY_CLASS_NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/** @generated */
	protected JavaServiceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return JavaServicePackage.Literals.JAVA_SERVICE;
	}

	/** @generated */
	@Override
	public String getPrimaryClassName() {
		return primaryClassName;
	}

	/** @generated */
	@Override
	public void setPrimaryClassName(String newPrimaryClassName) {
		String oldPrimaryClassName = primaryClassName;
		primaryClassName = newPrimaryClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JavaServicePackage.JAVA_SERVICE__PRIMARY_CLASS_NAME, oldPrimaryClassName, primaryClassName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, JavaServicePackage.JAVA_SERVICE__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case JavaServicePackage.JAVA_SERVICE__PRIMARY_CLASS_NAME:
			return getPrimaryClassName();
		case JavaServicePackage.JAVA_SERVICE__DESCRIPTION:
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case JavaServicePackage.JAVA_SERVICE__PRIMARY_CLASS_NAME:
			setPrimaryClassName((String)newValue);
			return;
		case JavaServicePackage.JAVA_SERVICE__DESCRIPTION:
			setDescription((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case JavaServicePackage.JAVA_SERVICE__PRIMARY_CLASS_NAME:
			setPrimaryClassName(PRIMARY_CLASS_NAME_EDEFAULT);
			return;
		case JavaServicePackage.JAVA_SERVICE__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case JavaServicePackage.JAVA_SERVICE__PRIMARY_CLASS_NAME:
			return PRIMARY_CLASS_NAME_EDEFAULT == null ? primaryClassName != null : !PRIMARY_CLASS_NAME_EDEFAULT.equals(primaryClassName);
		case JavaServicePackage.JAVA_SERVICE__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (primaryClassName: ");
		result.append(primaryClassName);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //JavaServiceImpl
