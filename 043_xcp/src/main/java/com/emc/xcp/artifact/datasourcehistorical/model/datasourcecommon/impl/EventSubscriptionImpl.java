/*
 * Implements the EventSubscription model object. It holds two non-containment cross-references,
 * one to an EventConfiguration and one to a DataModel, and builds string identifiers from them.
 * The public getters resolve proxies lazily on read and replace the cached field with the result,
 * while the basicGet variants return the stored value untouched. The reflective eGet chooses
 * between the two by its resolve flag. getEventFQN combines the source's URN with the event's
 * label through CommonUtils.getEventUrn.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.CommonUtils;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventConfiguration;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Event Subscription</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl#getEvent <em>Event</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl#getSource <em>Source</em>}</li>
 * </ul>
 * </p>
 */
public class EventSubscriptionImpl extends EObjectImpl implements EventSubscription
{
	/**
	 * The cached value of the '{@link #getEvent() <em>Event</em>}' reference.
	 * @see #getEvent()
	 */
	protected EventConfiguration event;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
	 * @see #getSource()
	 */
	protected DataModel source;

	protected EventSubscriptionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DatasourcecommonPackage.Literals.EVENT_SUBSCRIPTION;
	}

	public EventConfiguration getEvent()
	{
		// Only a proxy is resolved. A null or an already loaded value is returned as it is.
		if (event != null && event.eIsProxy())
		{
			InternalEObject oldEvent = (InternalEObject)event;
			event = (EventConfiguration)eResolveProxy(oldEvent);
			// A RESOLVE notification goes out only when resolution produced a different object.
			// Otherwise the proxy stays cached and the call reports nothing.
			if (event != oldEvent)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT, oldEvent, event));
			}
		}
		return event;
	}

	public EventConfiguration basicGetEvent()
	{
		// Returns the stored value without resolving, so the result may be an unresolved proxy.
		return event;
	}

	public void setEvent(EventConfiguration newEvent)
	{
		// This is a plain cross-reference, so there is no inverse bookkeeping. A SET notification
		// is sent on every call, even when the value is unchanged.
		EventConfiguration oldEvent = event;
		event = newEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT, oldEvent, event));
	}

	public DataModel getSource()
	{
		if (source != null && source.eIsProxy())
		{
			InternalEObject oldSource = (InternalEObject)source;
			source = (DataModel)eResolveProxy(oldSource);
			if (source != oldSource)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE, oldSource, source));
			}
		}
		return source;
	}

	public DataModel basicGetSource()
	{
		return source;
	}

	public void setSource(DataModel newSource)
	{
		DataModel oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE, oldSource, source));
	}

	public String getSourceURN()
	{
		// Resolves the source through getSource(). With no source set, this throws a
		// NullPointerException.
		return getSource().getUrn();
	}

	public String getEventFQN()
	{
		// Both source and event must be set, since the event's label and the source URN are passed
		// straight to CommonUtils.getEventUrn.
		return CommonUtils.getEventUrn(getSourceURN(), getEvent().getLabel());
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT:
				// With resolve false, callers such as copiers get the stored reference, which may
				// still be a proxy, without triggering a load.
				if (resolve) return getEvent();
				return basicGetEvent();
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE:
				if (resolve) return getSource();
				return basicGetSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT:
				setEvent((EventConfiguration)newValue);
				return;
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE:
				setSource((DataModel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT:
				setEvent((EventConfiguration)null);
				return;
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE:
				setSource((DataModel)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__EVENT:
				// Tests the stored field directly, so an unresolved proxy counts as set and no
				// resolution happens.
				return event != null;
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION__SOURCE:
				return source != null;
		}
		return super.eIsSet(featureID);
	}

} //EventSubscriptionImpl
