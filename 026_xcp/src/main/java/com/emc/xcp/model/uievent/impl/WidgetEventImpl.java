package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Widget Event</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.impl.WidgetEventImpl#getWidgetId <em>Widget Id</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.impl.WidgetEventImpl#getEventName <em>Event Name</em>}</li>
 * </ul>
 */
public class WidgetEventImpl extends EObjectImpl implements WidgetEvent {
	/**
	 * The default value of the '{@link #getWidgetId() <em>Widget Id</em>}' attribute.
	 * @see #getWidgetId()
	 */
	protected static final String WIDGET_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWidgetId() <em>Widget Id</em>}' attribute.
	 * @see #getWidgetId()
	 */
	protected String widgetId = WIDGET_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventName() <em>Event Name</em>}' attribute.
	 * @see #getEventName()
	 */
	protected static final String EVENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventName() <em>Event Name</em>}' attribute.
	 * @see #getEventName()
	 */
	protected String eventName = EVENT_NAME_EDEFAULT;

	protected WidgetEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.WIDGET_EVENT;
	}

	@Override
	public String getWidgetId() {
		return widgetId;
	}

	@Override
	public void setWidgetId(String newWidgetId) {
		String oldWidgetId = widgetId;
		widgetId = newWidgetId;
		// A change event is sent only when adapters listen, and it carries both the old and the
		// new value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.WIDGET_EVENT__WIDGET_ID, oldWidgetId, widgetId));
	}

	@Override
	public String getEventName() {
		return eventName;
	}

	@Override
	public void setEventName(String newEventName) {
		String oldEventName = eventName;
		eventName = newEventName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.WIDGET_EVENT__EVENT_NAME, oldEventName, eventName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature IDs 0 and 1 match the creation order of WidgetEvent's own features. Any
			// other ID goes to the superclass.
			case UIEventPackage.WIDGET_EVENT__WIDGET_ID:
				return getWidgetId();
			case UIEventPackage.WIDGET_EVENT__EVENT_NAME:
				return getEventName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UIEventPackage.WIDGET_EVENT__WIDGET_ID:
				setWidgetId((String)newValue);
				return;
			case UIEventPackage.WIDGET_EVENT__EVENT_NAME:
				setEventName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UIEventPackage.WIDGET_EVENT__WIDGET_ID:
				// Unsetting restores the null default through the setter, so listeners are still
				// notified.
				setWidgetId(WIDGET_ID_EDEFAULT);
				return;
			case UIEventPackage.WIDGET_EVENT__EVENT_NAME:
				setEventName(EVENT_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UIEventPackage.WIDGET_EVENT__WIDGET_ID:
				// With a null default, the feature counts as set whenever it is non-null,
				// including an empty string.
				return WIDGET_ID_EDEFAULT == null ? widgetId != null : !WIDGET_ID_EDEFAULT.equals(widgetId);
			case UIEventPackage.WIDGET_EVENT__EVENT_NAME:
				return EVENT_NAME_EDEFAULT == null ? eventName != null : !EVENT_NAME_EDEFAULT.equals(eventName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without its unresolved attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (widgetId: ");
		// A null field prints as "null".
		result.append(widgetId);
		result.append(", eventName: ");
		result.append(eventName);
		result.append(')');
		return result.toString();
	}

} //WidgetEventImpl
