/*
 * Holds two references, a WorkQueue as feature 0 and a WorkQueuePolicy as feature 1, as an EMF
 * model object. The typed getters resolve a proxy lazily when it is read. If resolution yields a
 * different object, they replace the cached field and send a RESOLVE notification. The basicGet
 * variants return the raw field instead. Setters store the value and send SET notifications. The
 * reflective eGet, eSet, eUnset and eIsSet route IDs 0 and 1 to these accessors and pass any other
 * ID to the superclass.
 */
package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Override Queue Policy</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.OverrideQueuePolicyImpl#getWq <em>Wq</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.OverrideQueuePolicyImpl#getWqPolicy <em>Wq Policy</em>}</li>
 * </ul>
 */
public class OverrideQueuePolicyImpl extends EObjectImpl implements OverrideQueuePolicy {
	/**
	 * The cached value of the '{@link #getWq() <em>Wq</em>}' reference.
	 * @see #getWq()
	 */
	protected WorkQueue wq;

	/**
	 * The cached value of the '{@link #getWqPolicy() <em>Wq Policy</em>}' reference.
	 * @see #getWqPolicy()
	 */
	protected WorkQueuePolicy wqPolicy;

	/**
	 * Protected, so only subclasses and classes in this package can call it directly.
	 */
	protected OverrideQueuePolicyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.OVERRIDE_QUEUE_POLICY;
	}

	@Override
	public WorkQueue getWq() {
		// Only a non-null proxy is resolved; a null or already loaded reference is returned as is.
		if (wq != null && wq.eIsProxy()) {
			InternalEObject oldWq = (InternalEObject)wq;
			// eResolveProxy hands back the proxy itself when it cannot be resolved, so the field
			// stays a proxy and the next call tries again.
			wq = (WorkQueue)eResolveProxy(oldWq);
			// Notify only on a real change, so a failed resolution sends no event; ID 0 matches
			// the case in eGet.
			if (wq != oldWq) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldWq, wq));
			}
		}
		return wq;
	}

	/**
	 * Returns the field unresolved, possibly a proxy; eGet uses it when resolve is false.
	 */
	public WorkQueue basicGetWq() {
		return wq;
	}

	@Override
	public void setWq(WorkQueue newWq) {
		// The old value is kept so the notification carries both values; there is no equality
		// check, so setting the same object still notifies.
		WorkQueue oldWq = wq;
		wq = newWq;
		// Skips building the notification when no adapter listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldWq, wq));
	}

	@Override
	public WorkQueuePolicy getWqPolicy() {
		// Same lazy resolution as getWq, reported under feature ID 1.
		if (wqPolicy != null && wqPolicy.eIsProxy()) {
			InternalEObject oldWqPolicy = (InternalEObject)wqPolicy;
			wqPolicy = (WorkQueuePolicy)eResolveProxy(oldWqPolicy);
			if (wqPolicy != oldWqPolicy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldWqPolicy, wqPolicy));
			}
		}
		return wqPolicy;
	}

	public WorkQueuePolicy basicGetWqPolicy() {
		return wqPolicy;
	}

	@Override
	public void setWqPolicy(WorkQueuePolicy newWqPolicy) {
		WorkQueuePolicy oldWqPolicy = wqPolicy;
		wqPolicy = newWqPolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldWqPolicy, wqPolicy));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve flag chooses between the resolving getter and the raw basicGet; coreType
		// does not affect these two references.
		switch (featureID) {
			case 0:
				if (resolve) return getWq();
				return basicGetWq();
			case 1:
				if (resolve) return getWqPolicy();
				return basicGetWqPolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The cast throws ClassCastException if newValue has the wrong type; null is accepted.
			case 0:
				setWq((WorkQueue)newValue);
				return;
			case 1:
				setWqPolicy((WorkQueuePolicy)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Null is the unset state of these references, which keeps eUnset consistent with
			// eIsSet.
			case 0:
				setWq((WorkQueue)null);
				return;
			case 1:
				setWqPolicy((WorkQueuePolicy)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// A non-null proxy counts as set without being resolved.
			case 0:
				return wq != null;
			case 1:
				return wqPolicy != null;
		}
		return super.eIsSet(featureID);
	}

} //OverrideQueuePolicyImpl
