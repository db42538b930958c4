package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ComposerArtifactReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ComposerArtifactReference</b></em>': its own features are documentumType and refValue.
 * <!-- end-user-doc -->
 * @generated
 */
public class ComposerArtifactReferenceImpl extends EObjectImpl implements ComposerArtifactReference {
	protected static final String DOCUMENTUM_TYPE_EDEFAULT = null;

	protected String documentumType = DOCUMENTUM_TYPE_EDEFAULT;

	protected Object refValue;

	/** @generated */
	protected ComposerArtifactReferenceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.COMPOSER_ARTIFACT_REFERENCE;
	}

	/** @generated */
	@Override
	public String getDocumentumType() {
		return documentumType;
	}

	/** @generated */
	@Override
	public void setDocumentumType(String newDocumentumType) {
		String oldDocumentumType = documentumType;
		documentumType = newDocumentumType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE, oldDocumentumType, documentumType));
	}

	/** @generated */
	@Override
	public Object getRefValue() {
		if (refValue != null && ((InternalEObject)refValue).eIsProxy()) {
			InternalEObject oldRefValue = (InternalEObject)refValue;
			refValue = (Object)eResolveProxy(oldRefValue);
			if (refValue != oldRefValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE, oldRefValue, refValue));
			}
		}
		return refValue;
	}

	/** @generated */
	public Object basicGetRefValue() {
		return refValue;
	}

	/** @generated */
	@Override
	public void setRefValue(Object newRefValue) {
		Object oldRefValue = refValue;
		refValue = newRefValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE, oldRefValue, refValue));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE:
			return getDocumentumType();
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE:
			if (resolve) return getRefValue();
			return basicGetRefValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType((String)newValue);
			return;
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE:
			setRefValue(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType(DOCUMENTUM_TYPE_EDEFAULT);
			return;
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE:
			setRefValue((Object)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE:
			return DOCUMENTUM_TYPE_EDEFAULT == null ? documentumType != null : !DOCUMENTUM_TYPE_EDEFAULT.equals(documentumType);
		case CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE:
			return refValue != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (documentumType: ");
		result.append(documentumType);
		result.append(')');
		return result.toString();
	}

} //ComposerArtifactReferenceImpl
