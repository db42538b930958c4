/*
 * Models a grouping of activities as an object with a start activity, a join activity, a list of
 * step activities and contained UI information. The start and join activities and the step list
 * are non-containment references that resolve proxies on access; the UI information is contained,
 * so its setter also updates the child's container link. Typed accessors hold the logic, and the
 * reflective eGet, eSet, eUnset and eIsSet switch on ProcessPackage feature IDs and route through
 * them, so both paths share the same fields.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>LSM</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.LSMImpl#getStartActivity <em>Start Activity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.LSMImpl#getJoinActivity <em>Join Activity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.LSMImpl#getStepActivities <em>Step Activities</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.LSMImpl#getUiInfo <em>Ui Info</em>}</li>
 * </ul>
 */
public class LSMImpl extends EObjectImpl implements LSM {
	/**
	 * The cached value of the '{@link #getStartActivity() <em>Start Activity</em>}' reference.
	 * @see #getStartActivity()
	 */
	protected Activity startActivity;

	/**
	 * The cached value of the '{@link #getJoinActivity() <em>Join Activity</em>}' reference.
	 * @see #getJoinActivity()
	 */
	protected Activity joinActivity;

	/**
	 * The cached value of the '{@link #getStepActivities() <em>Step Activities</em>}' reference list.
	 * @see #getStepActivities()
	 */
	protected EList<Activity> stepActivities;

	/**
	 * The cached value of the '{@link #getUiInfo() <em>Ui Info</em>}' containment reference.
	 * @see #getUiInfo()
	 */
	protected LSMUIInfo uiInfo;

	protected LSMImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.LSM;
	}

	/**
	 * Creates the list lazily; an EObjectResolvingEList resolves proxies when elements are read
	 * and does not take ownership of the activities it holds.
	 */
	public List<Activity> getStepActivities() {
		if (stepActivities == null) {
			stepActivities = new EObjectResolvingEList<Activity>(Activity.class, this, ProcessPackage.LSM__STEP_ACTIVITIES);
		}
		return stepActivities;
	}

	@Override
	public LSMUIInfo getUiInfo() {
		return uiInfo;
	}

	/**
	 * Sets the field and appends a SET notification to the chain without dispatching it; setUiInfo
	 * or eInverseRemove must dispatch the returned chain.
	 */
	public NotificationChain basicSetUiInfo(LSMUIInfo newUiInfo, NotificationChain msgs) {
		LSMUIInfo oldUiInfo = uiInfo;
		uiInfo = newUiInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.LSM__UI_INFO, oldUiInfo, newUiInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUiInfo(LSMUIInfo newUiInfo) {
		// Identity check: passing the current object sends only a SET notification with equal old
		// and new values. Otherwise, the old child is detached before the new one is attached, and
		// all notifications are dispatched together at the end.
		if (newUiInfo != uiInfo) {
			NotificationChain msgs = null;
			// The negative ID from EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment
			// link with no opposite feature on the child.
			if (uiInfo != null)
				msgs = ((InternalEObject)uiInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.LSM__UI_INFO, null, msgs);
			if (newUiInfo != null)
				msgs = ((InternalEObject)newUiInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.LSM__UI_INFO, null, msgs);
			msgs = basicSetUiInfo(newUiInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.LSM__UI_INFO, newUiInfo, newUiInfo));
	}

	/**
	 * Only the contained UI information needs inverse handling; the activity references are
	 * non-containment and fall through to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.LSM__UI_INFO:
				return basicSetUiInfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * On first access after loading, a proxy is swapped for the resolved activity and cached. A
	 * RESOLVE notification is sent only if resolution produced a different object.
	 */
	public Activity getJoinActivity() {
		if (joinActivity != null && ((EObject)joinActivity).eIsProxy()) {
			InternalEObject oldJoinActivity = (InternalEObject)joinActivity;
			joinActivity = (Activity)eResolveProxy(oldJoinActivity);
			if (joinActivity != oldJoinActivity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.LSM__JOIN_ACTIVITY, oldJoinActivity, joinActivity));
			}
		}
		return joinActivity;
	}

	/**
	 * Raw access without proxy resolution, used by eGet when its resolve flag is false.
	 */
	public Activity basicGetJoinActivity() {
		return joinActivity;
	}

	/**
	 * Non-containment: stores the value and notifies, with no inverse calls.
	 */
	@Override
	public void setJoinActivity(Activity newJoinActivity) {
		Activity oldJoinActivity = joinActivity;
		joinActivity = newJoinActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.LSM__JOIN_ACTIVITY, oldJoinActivity, joinActivity));
	}

	@Override
	public Activity getStartActivity() {
		if (startActivity != null && ((EObject)startActivity).eIsProxy()) {
			InternalEObject oldStartActivity = (InternalEObject)startActivity;
			startActivity = (Activity)eResolveProxy(oldStartActivity);
			if (startActivity != oldStartActivity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.LSM__START_ACTIVITY, oldStartActivity, startActivity));
			}
		}
		return startActivity;
	}

	public Activity basicGetStartActivity() {
		return startActivity;
	}

	@Override
	public void setStartActivity(Activity newStartActivity) {
		Activity oldStartActivity = startActivity;
		startActivity = newStartActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.LSM__START_ACTIVITY, oldStartActivity, startActivity));
	}

	/**
	 * The resolve flag decides between proxy-resolving and raw access for the two single activity
	 * references; the step list is returned as the live list.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.LSM__START_ACTIVITY:
				if (resolve) return getStartActivity();
				return basicGetStartActivity();
			case ProcessPackage.LSM__JOIN_ACTIVITY:
				if (resolve) return getJoinActivity();
				return basicGetJoinActivity();
			case ProcessPackage.LSM__STEP_ACTIVITIES:
				return getStepActivities();
			case ProcessPackage.LSM__UI_INFO:
				return getUiInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.LSM__START_ACTIVITY:
				setStartActivity((Activity)newValue);
				return;
			case ProcessPackage.LSM__JOIN_ACTIVITY:
				setJoinActivity((Activity)newValue);
				return;
			// Replaces the whole list: it is cleared first, then every element of the given
			// collection is added in order. newValue must be a Collection of activities, or the
			// cast fails.
			case ProcessPackage.LSM__STEP_ACTIVITIES:
				getStepActivities().clear();
				getStepActivities().addAll((Collection<? extends Activity>)newValue);
				return;
			case ProcessPackage.LSM__UI_INFO:
				setUiInfo((LSMUIInfo)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.LSM__START_ACTIVITY:
				setStartActivity((Activity)null);
				return;
			case ProcessPackage.LSM__JOIN_ACTIVITY:
				setJoinActivity((Activity)null);
				return;
			// Unsetting empties the list but keeps the list object.
			case ProcessPackage.LSM__STEP_ACTIVITIES:
				getStepActivities().clear();
				return;
			case ProcessPackage.LSM__UI_INFO:
				setUiInfo((LSMUIInfo)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.LSM__START_ACTIVITY:
				return startActivity != null;
			case ProcessPackage.LSM__JOIN_ACTIVITY:
				return joinActivity != null;
			case ProcessPackage.LSM__STEP_ACTIVITIES:
				// A list that was never created or is empty reports as unset.
				return stepActivities != null && !stepActivities.isEmpty();
			case ProcessPackage.LSM__UI_INFO:
				return uiInfo != null;
		}
		return super.eIsSet(featureID);
	}

} //LSMImpl
