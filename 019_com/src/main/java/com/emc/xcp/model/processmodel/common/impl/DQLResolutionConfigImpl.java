package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.impl.DataResolutionConfigImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DQLResolutionConfig</b></em>': its own features are query.
 * <!-- end-user-doc -->
 * @generated
 */
public class DQLResolutionConfigImpl extends DataResolutionConfigImpl implements DQLResolutionConfig {
	protected static final String QUERY_EDEFAULT = null;

	protected String query = QUERY_EDEFAULT;

	/** @generated */
	protected DQLResolutionConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DQL_RESOLUTION_CONFIG;
	}

	/** @generated */
	@Override
	public String getQuery() {
		return query;
	}

	/** @generated */
	@Override
	public void setQuery(String newQuery) {
		String oldQuery = query;
		query = newQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DQL_RESOLUTION_CONFIG__QUERY, oldQuery, query));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CommonPackage.DQL_RESOLUTION_CONFIG__QUERY:
			return getQuery();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CommonPackage.DQL_RESOLUTION_CONFIG__QUERY:
			setQuery((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CommonPackage.DQL_RESOLUTION_CONFIG__QUERY:
			setQuery(QUERY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CommonPackage.DQL_RESOLUTION_CONFIG__QUERY:
			return QUERY_EDEFAULT == null ? query != null : !QUERY_EDEFAULT.equals(query);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (query: ");
		result.append(query);
		result.append(')');
		return result.toString();
	}

} //DQLResolutionConfigImpl
