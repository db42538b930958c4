package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.DurationType;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import java.util.Collection;
import java.util.List;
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
 * An implementation of the model object '<em><b>TimerEvent</b></em>': its own features are name, timerType, action, duration and durationType.
 * <!-- end-user-doc -->
 * @generated
 */
public class TimerEventImpl extends EObjectImpl implements TimerEvent {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final TimerType TIMER_TYPE_EDEFAULT = TimerType.PRE_TIMER;

	protected TimerType timerType = TIMER_TYPE_EDEFAULT;

	protected EList<EventAction> action;

	protected Expression duration;

	protected static final DurationType DURATION_TYPE_EDEFAULT = DurationType.MINS;

	protected DurationType durationType = DURATION_TYPE_EDEFAULT;

	/** @generated */
	protected TimerEventImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.TIMER_EVENT;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMER_EVENT__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public TimerType getTimerType() {
		return timerType;
	}

	/** @generated */
	@Override
	public void setTimerType(TimerType newTimerType) {
		TimerType oldTimerType = timerType;
		timerType = newTimerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMER_EVENT__TIMER_TYPE, oldTimerType, timerType));
	}

	/** @generated */
	@Override
	public List<EventAction> getAction() {
		if (action == null) {
			action = new EObjectContainmentEList<EventAction>(EventAction.class, this, ActivityPackage.TIMER_EVENT__ACTION);
		}
		return action;
	}

	/** @generated */
	@Override
	public Expression getDuration() {
		return duration;
	}

	/** @generated */
	public NotificationChain basicSetDuration(Expression newDuration, NotificationChain msgs) {
		Expression oldDuration = duration;
		duration = newDuration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMER_EVENT__DURATION, oldDuration, newDuration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setDuration(Expression newDuration) {
		if (newDuration != duration) {
			NotificationChain msgs = null;
			if (duration != null)
				msgs = ((InternalEObject)duration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.TIMER_EVENT__DURATION, null, msgs);
			if (newDuration != null)
				msgs = ((InternalEObject)newDuration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.TIMER_EVENT__DURATION, null, msgs);
			msgs = basicSetDuration(newDuration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMER_EVENT__DURATION, newDuration, newDuration));
	}

	/** @generated */
	@Override
	public DurationType getDurationType() {
		return durationType;
	}

	/** @generated */
	@Override
	public void setDurationType(DurationType newDurationType) {
		DurationType oldDurationType = durationType;
		durationType = newDurationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TIMER_EVENT__DURATION_TYPE, oldDurationType, durationType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.TIMER_EVENT__ACTION:
			return ((InternalEList<?>)getAction()).basicRemove(otherEnd, msgs);
		case ActivityPackage.TIMER_EVENT__DURATION:
			return basicSetDuration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.TIMER_EVENT__NAME:
			return getName();
		case ActivityPackage.TIMER_EVENT__TIMER_TYPE:
			return getTimerType();
		case ActivityPackage.TIMER_EVENT__ACTION:
			return getAction();
		case ActivityPackage.TIMER_EVENT__DURATION:
			return getDuration();
		case ActivityPackage.TIMER_EVENT__DURATION_TYPE:
			return getDurationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.TIMER_EVENT__NAME:
			setName((String)newValue);
			return;
		case ActivityPackage.TIMER_EVENT__TIMER_TYPE:
			setTimerType((TimerType)newValue);
			return;
		case ActivityPackage.TIMER_EVENT__ACTION:
			getAction().clear();
			getAction().addAll((Collection<? extends EventAction>)newValue);
			return;
		case ActivityPackage.TIMER_EVENT__DURATION:
			setDuration((Expression)newValue);
			return;
		case ActivityPackage.TIMER_EVENT__DURATION_TYPE:
			setDurationType((DurationType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.TIMER_EVENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ActivityPackage.TIMER_EVENT__TIMER_TYPE:
			setTimerType(TIMER_TYPE_EDEFAULT);
			return;
		case ActivityPackage.TIMER_EVENT__ACTION:
			getAction().clear();
			return;
		case ActivityPackage.TIMER_EVENT__DURATION:
			setDuration((Expression)null);
			return;
		case ActivityPackage.TIMER_EVENT__DURATION_TYPE:
			setDurationType(DURATION_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.TIMER_EVENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ActivityPackage.TIMER_EVENT__TIMER_TYPE:
			return timerType != TIMER_TYPE_EDEFAULT;
		case ActivityPackage.TIMER_EVENT__ACTION:
			return action != null && !action.isEmpty();
		case ActivityPackage.TIMER_EVENT__DURATION:
			return duration != null;
		case ActivityPackage.TIMER_EVENT__DURATION_TYPE:
			return durationType != DURATION_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", timerType: ");
		result.append(timerType);
		result.append(", durationType: ");
		result.append(durationType);
		result.append(')');
		return result.toString();
	}

} //TimerEventImpl
