package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.DocumentumProxyReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DocumentumProxyReference</b></em>': its own features are documentumType and fetchQuery.
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentumProxyReferenceImpl extends EObjectImpl implements DocumentumProxyReference {
	protected static final String DOCUMENTUM_TYPE_EDEFAULT = null;

	protected String documentumType = DOCUMENTUM_TYPE_EDEFAULT;

	protected static final String FETCH_QUERY_EDEFAULT = null;

	protected String fetchQuery = FETCH_QUERY_EDEFAULT;

	/** @generated */
	protected DocumentumProxyReferenceImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DOCUMENTUM_PROXY_REFERENCE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE, oldDocumentumType, documentumType));
	}

	/** @generated */
	@Override
	public String getFetchQuery() {
		return fetchQuery;
	}

	/** @generated */
	@Override
	public void setFetchQuery(String newFetchQuery) {
		String oldFetchQuery = fetchQuery;
		fetchQuery = newFetchQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY, oldFetchQuery, fetchQuery));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE:
			return getDocumentumType();
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY:
			return getFetchQuery();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType((String)newValue);
			return;
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY:
			setFetchQuery((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE:
			setDocumentumType(DOCUMENTUM_TYPE_EDEFAULT);
			return;
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY:
			setFetchQuery(FETCH_QUERY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE:
			return DOCUMENTUM_TYPE_EDEFAULT == null ? documentumType != null : !DOCUMENTUM_TYPE_EDEFAULT.equals(documentumType);
		case CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY:
			return FETCH_QUERY_EDEFAULT == null ? fetchQuery != null : !FETCH_QUERY_EDEFAULT.equals(fetchQuery);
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
		result.append(", fetchQuery: ");
		result.append(fetchQuery);
		result.append(')');
		return result.toString();
	}

} //DocumentumProxyReferenceImpl
