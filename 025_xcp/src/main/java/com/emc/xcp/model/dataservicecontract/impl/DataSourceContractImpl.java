package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DataSourceContract</b></em>': its own features are facets and actionType.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataSourceContractImpl extends DataServiceContractImpl implements DataSourceContract {
	protected EList<Facet> facets;
	protected ActionType actionType;

	/** @generated */
	protected DataSourceContractImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.DATA_SOURCE_CONTRACT;
	}

	/** @generated */
	@Override
	public EList<Facet> getFacets() {
		if (facets == null) {
			facets = new EObjectContainmentEList<Facet>(Facet.class, this, 10);
		}
		return facets;
	}

	/** @generated */
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	/** @generated */
	public NotificationChain basicSetActionType(ActionType newActionType, NotificationChain msgs) {
		ActionType oldActionType = actionType;
		actionType = newActionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldActionType, newActionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setActionType(ActionType newActionType) {
		if (newActionType != actionType) {
			NotificationChain msgs = null;
			if (actionType != null)
				msgs = ((InternalEObject)actionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newActionType != null)
				msgs = ((InternalEObject)newActionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetActionType(newActionType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newActionType, newActionType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			return ((InternalEList<?>)getFacets()).basicRemove(otherEnd, msgs);
		case 11:
			return basicSetActionType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 10:
			return getFacets();
		case 11:
			return getActionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 10:
			getFacets().clear();
			getFacets().addAll((Collection<? extends Facet>)newValue);
			return;
		case 11:
			setActionType((ActionType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 10:
			getFacets().clear();
			return;
		case 11:
			setActionType((ActionType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 10:
			return facets != null && !facets.isEmpty();
		case 11:
			return actionType != null;
		}
		return super.eIsSet(featureID);
	}

} //DataSourceContractImpl
