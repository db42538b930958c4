package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.Timers;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Timers</b></em>': its own features are timerEvents, dueDataTimerEvent and repeatTimers.
 * <!-- end-user-doc -->
 * @generated
 */
public class TimersImpl extends EObjectImpl implements Timers {
	protected EList<TimerEvent> timerEvents;

	protected TimerEvent dueDataTimerEvent;

	protected EList<RepeatTimer> repeatTimers;

	/** @generated */
	protected TimersImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.TIMERS;
	}

	/** @generated */
	@Override
	public EList<TimerEvent> getTimerEvents() {
		if (timerEvents == null) {
			timerEvents = new EObjectContainmentEList<TimerEvent>(TimerEvent.class, this, ActivityPackage.TIMERS__TIMER_EVENTS);
		}
		return timerEvents;
	}

	/** @generated */
	@Override
	public TimerEvent getDueDataTimerEvent() {
		if (dueDataTimerEvent != null && ((InternalEObject)dueDataTimerEvent).eIsProxy()) {
			InternalEObject oldDueDataTimerEvent = (InternalEObject)dueDataTimerEvent;
			dueDataTimerEvent = (TimerEvent)eResolveProxy(oldDueDataTimerEvent);
			if (dueDataTimerEvent != oldDueDataTimerEvent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT, oldDueDataTimerEvent, dueDataTimerEvent));
			}
		}
		return dueDataTimerEvent;
	}

	/** @generated */
	public TimerEvent basicGetDueDataTimerEvent() {
		return dueDataTimerEvent;
	}

	/** @generated */
	@Override
	public void setDueDataTimerEvent(TimerEvent newDueDataTimerEvent) {
		TimerEvent oldDueDataTimerEvent = dueDataTimerEvent;
		dueDataTimerEvent = newDueDataTimerEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT, oldDueDataTimerEvent, dueDataTimerEvent));
	}

	/** @generated */
	@Override
	public EList<RepeatTimer> getRepeatTimers() {
		if (repeatTimers == null) {
			repeatTimers = new EObjectContainmentEList<RepeatTimer>(RepeatTimer.class, this, ActivityPackage.TIMERS__REPEAT_TIMERS);
		}
		return repeatTimers;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.TIMERS__TIMER_EVENTS:
			return ((InternalEList<?>)getTimerEvents()).basicRemove(otherEnd, msgs);
		case ActivityPackage.TIMERS__REPEAT_TIMERS:
			return ((InternalEList<?>)getRepeatTimers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.TIMERS__TIMER_EVENTS:
			return getTimerEvents();
		case ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT:
			if (resolve) return getDueDataTimerEvent();
			return basicGetDueDataTimerEvent();
		case ActivityPackage.TIMERS__REPEAT_TIMERS:
			return getRepeatTimers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.TIMERS__TIMER_EVENTS:
			getTimerEvents().clear();
			getTimerEvents().addAll((Collection<? extends TimerEvent>)newValue);
			return;
		case ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT:
			setDueDataTimerEvent((TimerEvent)newValue);
			return;
		case ActivityPackage.TIMERS__REPEAT_TIMERS:
			getRepeatTimers().clear();
			getRepeatTimers().addAll((Collection<? extends RepeatTimer>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.TIMERS__TIMER_EVENTS:
			getTimerEvents().clear();
			return;
		case ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT:
			setDueDataTimerEvent((TimerEvent)null);
			return;
		case ActivityPackage.TIMERS__REPEAT_TIMERS:
			getRepeatTimers().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.TIMERS__TIMER_EVENTS:
			return timerEvents != null && !timerEvents.isEmpty();
		case ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT:
			return dueDataTimerEvent != null;
		case ActivityPackage.TIMERS__REPEAT_TIMERS:
			return repeatTimers != null && !repeatTimers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TimersImpl
