package com.emc.xcp.model.dqlquery.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dqlquery.DqlQuery;
import com.emc.xcp.model.dqlquery.DqlqueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Dql Query</b></em>'.
 *
 * @generated
 */
public class DqlQueryImpl extends DataModelImpl implements DqlQuery {

	protected DataSourceContract datasource;

	protected DqlQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DqlqueryPackage.Literals.DQL_QUERY;
	}

	@Override
	public DataSourceContract getDatasource() {
		return datasource;
	}

	public NotificationChain basicSetDatasource(DataSourceContract newDatasource, NotificationChain msgs) {
		DataSourceContract oldDatasource = datasource;
		datasource = newDatasource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DqlqueryPackage.DQL_QUERY__DATASOURCE, oldDatasource, newDatasource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDatasource(DataSourceContract newDatasource) {
		if (newDatasource != datasource) {
			NotificationChain msgs = null;
			if (datasource != null)
				msgs = ((InternalEObject)datasource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DqlqueryPackage.DQL_QUERY__DATASOURCE, null, msgs);
			if (newDatasource != null)
				msgs = ((InternalEObject)newDatasource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DqlqueryPackage.DQL_QUERY__DATASOURCE, null, msgs);
			msgs = basicSetDatasource(newDatasource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DqlqueryPackage.DQL_QUERY__DATASOURCE, newDatasource, newDatasource));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DqlqueryPackage.DQL_QUERY__DATASOURCE:
				return basicSetDatasource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DqlqueryPackage.DQL_QUERY__DATASOURCE:
				return getDatasource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DqlqueryPackage.DQL_QUERY__DATASOURCE:
				setDatasource((DataSourceContract)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DqlqueryPackage.DQL_QUERY__DATASOURCE:
				setDatasource((DataSourceContract)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DqlqueryPackage.DQL_QUERY__DATASOURCE:
				return datasource != null;
		}
		return super.eIsSet(featureID);
	}

} // DqlQueryImpl
