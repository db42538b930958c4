/*
 * Holds one reference to a process activity on top of an event subscription, and builds the
 * subscription's source URN from the inherited source and that activity's name. The activity may
 * be stored as an unresolved proxy; getActivity resolves it on first read, replaces the stored
 * value and tells adapters with a RESOLVE notification, while setActivity sends a SET
 * notification. The reflective eGet, eSet, eUnset and eIsSet methods route the activity feature ID
 * to these typed accessors and pass every other ID to EventSubscriptionImpl.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.CommonUtils;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.model.processmodel.activity.Activity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Activity Event Subscription</b></em>': an event
 * subscription on one activity of the source process.
 */
public class ActivityEventSubscriptionImpl extends EventSubscriptionImpl implements ActivityEventSubscription
{
	/**
	 * Non-contained reference; null means unset for eIsSet, and it may hold a proxy until
	 * getActivity resolves it.
	 */
	protected Activity activity;

	protected ActivityEventSubscriptionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DatasourcecommonPackage.Literals.ACTIVITY_EVENT_SUBSCRIPTION;
	}

	public Activity getActivity()
	{
		// Only a proxy needs resolving; a null or already loaded activity is returned as stored.
		if (activity != null && activity.eIsProxy())
		{
			InternalEObject oldActivity = (InternalEObject)activity;
			// Storing the resolved object back means later reads skip resolution.
			activity = (Activity)eResolveProxy(oldActivity);
			// If resolution fails, eResolveProxy hands back the same proxy, so no RESOLVE
			// notification is sent.
			if (activity != oldActivity)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY, oldActivity, activity));
			}
		}
		return activity;
	}

	/**
	 * Returns the stored value, which may be a proxy, without resolving it; eGet uses this when
	 * asked not to resolve.
	 */
	public Activity basicGetActivity()
	{
		return activity;
	}

	public void setActivity(Activity newActivity)
	{
		Activity oldActivity = activity;
		activity = newActivity;
		// Notifies with the old and new values, even when both are the same object.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY, oldActivity, activity));
	}

	/**
	 * The events of an activity are keyed by the activity's URN within its process.
	 */
	@Override
	public String getSourceURN()
	{
		// Both the inherited source and the activity are dereferenced here, so both must be set
		// before a URN is asked for.
		return CommonUtils.getActivityUrn(getSource().getUrn(), getActivity().getName());
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY:
				// A resolve of false lets callers see the raw proxy without loading the activity's
				// resource.
				if (resolve) return getActivity();
				return basicGetActivity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY:
				setActivity((Activity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY:
				// Unsetting stores null, which is what makes eIsSet report the feature as unset.
				setActivity((Activity)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY:
				return activity != null;
		}
		return super.eIsSet(featureID);
	}

} //ActivityEventSubscriptionImpl
