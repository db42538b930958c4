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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTimerType, timerType));
	}

	/** @generated */
	@Override
	public List<EventAction> getAction() {
		if (action == null) {
			action = new EObjectContainmentEList<EventAction>(EventAction.class, this, 2);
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldDuration, newDuration);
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
				msgs = ((InternalEObject)duration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newDuration != null)
				msgs = ((InternalEObject)newDuration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetDuration(newDuration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newDuration, newDuration));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDurationType, durationType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return ((InternalEList<?>)getAction()).basicRemove(otherEnd, msgs);
		case 3:
			return basicSetDuration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getTimerType();
		case 2:
			return getAction();
		case 3:
			return getDuration();
		case 4:
			return getDurationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			setTimerType((TimerType)newValue);
			return;
		case 2:
			getAction().clear();
			getAction().addAll((Collection<? extends EventAction>)newValue);
			return;
		case 3:
			setDuration((Expression)newValue);
			return;
		case 4:
			setDurationType((DurationType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setTimerType(TIMER_TYPE_EDEFAULT);
			return;
		case 2:
			getAction().clear();
			return;
		case 3:
			setDuration((Expression)null);
			return;
		case 4:
			setDurationType(DURATION_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return timerType != TIMER_TYPE_EDEFAULT;
		case 2:
			return action != null && !action.isEmpty();
		case 3:
			return duration != null;
		case 4:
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
