package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DocumentumReference</b></em>': its own features are documentumType and objectId.
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentumReferenceImpl extends EObjectImpl implements DocumentumReference {
	protected static final String DOCUMENTUM_TYPE_EDEFAULT = null;

	protected String documentumType = DOCUMENTUM_TYPE_EDEFAULT;

	protected static final String OBJECT_ID_EDEFAULT = null;

	protected String objectId = OBJECT_ID_EDEFAULT;

	/** @generated */
	protected DocumentumReferenceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DOCUMENTUM_REFERENCE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE, oldDocumentumType, documentumType));
	}

	/** @generated */
	@Override
	public String getObjectId() {
		return objectId;
	}

	/** @generated */
	@Override
	public void setObjectId(String newObjectId) {
		String oldObjectId = objectId;
		objectId = newObjectId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID, oldObjectId, objectId));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE:
			return getDocumentumType();
		case CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID:
			return getObjectId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType((String)newValue);
			return;
		case CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID:
			setObjectId((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType(DOCUMENTUM_TYPE_EDEFAULT);
			return;
		case CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID:
			setObjectId(OBJECT_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE:
			return DOCUMENTUM_TYPE_EDEFAULT == null ? documentumType != null : !DOCUMENTUM_TYPE_EDEFAULT.equals(documentumType);
		case CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID:
			return OBJECT_ID_EDEFAULT == null ? objectId != null : !OBJECT_ID_EDEFAULT.equals(objectId);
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
		result.append(", objectId: ");
		result.append(objectId);
		result.append(')');
		return result.toString();
	}

} //DocumentumReferenceImpl
