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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldPerformerList, newPerformerList);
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
				msgs = ((InternalEObject)performerList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newPerformerList != null)
				msgs = ((InternalEObject)newPerformerList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetPerformerList(newPerformerList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newPerformerList, newPerformerList));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldPerformerOperation, newPerformerOperation);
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
				msgs = ((InternalEObject)performerOperation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newPerformerOperation != null)
				msgs = ((InternalEObject)newPerformerOperation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetPerformerOperation(newPerformerOperation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newPerformerOperation, newPerformerOperation));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return basicSetPerformerList(null, msgs);
		case 1:
			return basicSetPerformerOperation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getPerformerList();
		case 1:
			return getPerformerOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setPerformerList((PerformerList)newValue);
			return;
		case 1:
			setPerformerOperation((PerformerOperation)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setPerformerList((PerformerList)null);
			return;
		case 1:
			setPerformerOperation((PerformerOperation)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return performerList != null;
		case 1:
			return performerOperation != null;
		}
		return super.eIsSet(featureID);
	}

} //DefaultInitiatePerformerConfigurationImpl
