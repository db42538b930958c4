package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.common.impl.EventActionImpl;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.DelegateTaskAction;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DelegateTaskAction</b></em>': its own features are performer.
 * <!-- end-user-doc -->
 * @generated
 */
public class DelegateTaskActionImpl extends EventActionImpl implements DelegateTaskAction {
	protected Performer performer;

	/** @generated */
	protected DelegateTaskActionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.DELEGATE_TASK_ACTION;
	}

	/** @generated */
	@Override
	public Performer getPerformer() {
		return performer;
	}

	/** @generated */
	public NotificationChain basicSetPerformer(Performer newPerformer, NotificationChain msgs) {
		Performer oldPerformer = performer;
		performer = newPerformer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER, oldPerformer, newPerformer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setPerformer(Performer newPerformer) {
		if (newPerformer != performer) {
			NotificationChain msgs = null;
			if (performer != null)
				msgs = ((InternalEObject)performer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER, null, msgs);
			if (newPerformer != null)
				msgs = ((InternalEObject)newPerformer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER, null, msgs);
			msgs = basicSetPerformer(newPerformer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER, newPerformer, newPerformer));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER:
			return basicSetPerformer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER:
			return getPerformer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER:
			setPerformer((Performer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER:
			setPerformer((Performer)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER:
			return performer != null;
		}
		return super.eIsSet(featureID);
	}

} //DelegateTaskActionImpl
