package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.DurationType;
import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.TimerEvent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Repeat Timer</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.RepeatTimerImpl#getRepeatDuration <em>Repeat Duration</em>}
 * </li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.RepeatTimerImpl#getRepeatDurationType <em>Repeat Duration
 * Type</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.RepeatTimerImpl#getTimerEvent <em>Timer Event</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RepeatTimerImpl extends EObjectImpl implements RepeatTimer {
    /**
     * The cached value of the '{@link #getRepeatDuration() <em>Repeat Duration</em>}' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getRepeatDuration()
     * @generated
     * @ordered
     */
    protected Expression repeatDuration;

    /**
     * The default value of the '{@link #getRepeatDurationType() <em>Repeat Duration Type</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getRepeatDurationType()
     * @generated
     * @ordered
     */
    protected static final DurationType REPEAT_DURATION_TYPE_EDEFAULT = DurationType.MINS;

    /**
     * The cached value of the '{@link #getRepeatDurationType() <em>Repeat Duration Type</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getRepeatDurationType()
     * @generated
     * @ordered
     */
    protected DurationType repeatDurationType = REPEAT_DURATION_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getTimerEvent() <em>Timer Event</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getTimerEvent()
     * @generated
     * @ordered
     */
    protected TimerEvent timerEvent;

    protected RepeatTimerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.REPEAT_TIMER;
    }

    @Override
    public Expression getRepeatDuration() {
        return repeatDuration;
    }

    public NotificationChain basicSetRepeatDuration(Expression newRepeatDuration, NotificationChain msgs) {
        Expression oldRepeatDuration = repeatDuration;
        repeatDuration = newRepeatDuration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this, Notification.SET, ActivityPackage.REPEAT_TIMER__REPEAT_DURATION, oldRepeatDuration,
                    newRepeatDuration);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setRepeatDuration(Expression newRepeatDuration) {
        if (newRepeatDuration != repeatDuration) {
            NotificationChain msgs = null;
            if (repeatDuration != null) {
                msgs = ((InternalEObject) repeatDuration).eInverseRemove(
                        this, EOPPOSITE_FEATURE_BASE - ActivityPackage.REPEAT_TIMER__REPEAT_DURATION, null, msgs);
            }
            if (newRepeatDuration != null) {
                msgs = ((InternalEObject) newRepeatDuration).eInverseAdd(
                        this, EOPPOSITE_FEATURE_BASE - ActivityPackage.REPEAT_TIMER__REPEAT_DURATION, null, msgs);
            }
            msgs = basicSetRepeatDuration(newRepeatDuration, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this, Notification.SET, ActivityPackage.REPEAT_TIMER__REPEAT_DURATION, newRepeatDuration,
                    newRepeatDuration));
    }

    @Override
    public DurationType getRepeatDurationType() {
        return repeatDurationType;
    }

    @Override
    public void setRepeatDurationType(DurationType newRepeatDurationType) {
        DurationType oldRepeatDurationType = repeatDurationType;
        repeatDurationType = newRepeatDurationType == null
                ? REPEAT_DURATION_TYPE_EDEFAULT
                : newRepeatDurationType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this, Notification.SET, ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE, oldRepeatDurationType,
                    repeatDurationType));
        }
    }

    @Override
    public TimerEvent getTimerEvent() {
        if (timerEvent != null && ((EObject) timerEvent).eIsProxy()) {
            InternalEObject oldTimerEvent = (InternalEObject) timerEvent;
            timerEvent = (TimerEvent) eResolveProxy(oldTimerEvent);
            if (timerEvent != oldTimerEvent) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(
                            this, Notification.RESOLVE, ActivityPackage.REPEAT_TIMER__TIMER_EVENT, oldTimerEvent,
                            timerEvent));
                }
            }
        }
        return timerEvent;
    }

    public TimerEvent basicGetTimerEvent() {
        return timerEvent;
    }

    @Override
    public void setTimerEvent(TimerEvent newTimerEvent) {
        TimerEvent oldTimerEvent = timerEvent;
        timerEvent = newTimerEvent;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this, Notification.SET, ActivityPackage.REPEAT_TIMER__TIMER_EVENT, oldTimerEvent, timerEvent));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION:
                return basicSetRepeatDuration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION:
                return getRepeatDuration();
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE:
                return getRepeatDurationType();
            case ActivityPackage.REPEAT_TIMER__TIMER_EVENT:
                if (resolve) {
                    return getTimerEvent();
                }
                return basicGetTimerEvent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION:
                setRepeatDuration((Expression) newValue);
                return;
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE:
                setRepeatDurationType((DurationType) newValue);
                return;
            case ActivityPackage.REPEAT_TIMER__TIMER_EVENT:
                setTimerEvent((TimerEvent) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION:
                setRepeatDuration((Expression) null);
                return;
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE:
                setRepeatDurationType(REPEAT_DURATION_TYPE_EDEFAULT);
                return;
            case ActivityPackage.REPEAT_TIMER__TIMER_EVENT:
                setTimerEvent((TimerEvent) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION:
                return repeatDuration != null;
            case ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE:
                return repeatDurationType != REPEAT_DURATION_TYPE_EDEFAULT;
            case ActivityPackage.REPEAT_TIMER__TIMER_EVENT:
                return timerEvent != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (repeatDurationType: "); //$NON-NLS-1$
        result.append(repeatDurationType);
        result.append(')');
        return result.toString();
    }

} // RepeatTimerImpl
