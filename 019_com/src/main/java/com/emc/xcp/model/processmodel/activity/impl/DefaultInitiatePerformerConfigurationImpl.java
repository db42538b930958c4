package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DefaultInitiatePerformerConfiguration</b></em>': its own features are performerList and performerOperation.
 * <!-- end-user-doc -->
 * @generated
 */
public class DefaultInitiatePerformerConfigurationImpl extends EObjectImpl implements DefaultInitiatePerformerConfiguration {
	protected PerformerList performerList;

	protected PerformerOperation performerOperation;

	/** @generated */
	protected DefaultInitiatePerformerConfigurationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.DEFAULT_INITIATE_PERFORMER_CONFIGURATION;
	}

	/** @generated */
	@Override
	public PerformerList getPerformerList() {
		return performerList;
	}

	/** @generated */
	public NotificationChain basicSetPerformerList(PerformerList newPerformerList, NotificationChain msgs) {
		PerformerList oldPerformerList = performerList;
		performerList = newPerformerList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST, oldPerformerList, newPerformerList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setPerformerList(PerformerList newPerformerList) {
		if (newPerformerList != performerList) {
			NotificationChain msgs = null;
			if (performerList != null)
				msgs = ((InternalEObject)performerList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST, null, msgs);
			if (newPerformerList != null)
				msgs = ((InternalEObject)newPerformerList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST, null, msgs);
			msgs = basicSetPerformerList(newPerformerList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST, newPerformerList, newPerformerList));
	}

	/** @generated */
	@Override
	public PerformerOperation getPerformerOperation() {
		return performerOperation;
	}

	/** @generated */
	public NotificationChain basicSetPerformerOperation(PerformerOperation newPerformerOperation, NotificationChain msgs) {
		PerformerOperation oldPerformerOperation = performerOperation;
		performerOperation = newPerformerOperation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, oldPerformerOperation, newPerformerOperation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setPerformerOperation(PerformerOperation newPerformerOperation) {
		if (newPerformerOperation != performerOperation) {
			NotificationChain msgs = null;
			if (performerOperation != null)
				msgs = ((InternalEObject)performerOperation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, null, msgs);
			if (newPerformerOperation != null)
				msgs = ((InternalEObject)newPerformerOperation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, null, msgs);
			msgs = basicSetPerformerOperation(newPerformerOperation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, newPerformerOperation, newPerformerOperation));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST:
			return basicSetPerformerList(null, msgs);
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
			return basicSetPerformerOperation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST:
			return getPerformerList();
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
			return getPerformerOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST:
			setPerformerList((PerformerList)newValue);
			return;
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
			setPerformerOperation((PerformerOperation)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST:
			setPerformerList((PerformerList)null);
			return;
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
			setPerformerOperation((PerformerOperation)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST:
			return performerList != null;
		case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
			return performerOperation != null;
		}
		return super.eIsSet(featureID);
	}

} //DefaultInitiatePerformerConfigurationImpl
