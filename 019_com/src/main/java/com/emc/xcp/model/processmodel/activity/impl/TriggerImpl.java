/*
 * Holds three plain values for a trigger: an int count of input flows, an optional event name and
 * a flag for repeated runs. Each typed setter stores the new value and then, when listeners are
 * attached, sends a SET notification carrying the old and new values. The reflective methods eGet,
 * eSet, eUnset and eIsSet switch on ActivityPackage feature IDs and route to those same typed
 * accessors, so a change made through either path reaches listeners the same way. Feature IDs not
 * handled here are passed up to EObjectImpl.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.Trigger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TriggerImpl extends EObjectImpl implements Trigger {
    /**
     * The default value of the '{@link #getNumOfInputFlows() <em>Num Of Input Flows</em>}' attribute.
     */
    protected static final int NUM_OF_INPUT_FLOWS_EDEFAULT = -1;

    /**
     * The cached value of the '{@link #getNumOfInputFlows() <em>Num Of Input Flows</em>}' attribute.
     */
    protected int numOfInputFlows = NUM_OF_INPUT_FLOWS_EDEFAULT;

    /**
     * The default value of the '{@link #getExpectedEventName() <em>Expected Event Name</em>}' attribute.
     */
    protected static final String EXPECTED_EVENT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpectedEventName() <em>Expected Event Name</em>}' attribute.
     */
    protected String expectedEventName = EXPECTED_EVENT_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isCanRunMultipleTimes() <em>Can Run Multiple Times</em>}' attribute.
     */
    protected static final boolean CAN_RUN_MULTIPLE_TIMES_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCanRunMultipleTimes() <em>Can Run Multiple Times</em>}' attribute.
     */
    protected boolean canRunMultipleTimes = CAN_RUN_MULTIPLE_TIMES_EDEFAULT;

    /**
     * Protected, so only subclasses and code in this package can create instances; the fields
     * start at their defaults (-1, null and false), which eIsSet reports as unset.
     */
    protected TriggerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.TRIGGER;
    }

    @Override
    public int getNumOfInputFlows() {
        return numOfInputFlows;
    }

    @Override
    public void setNumOfInputFlows(int newNumOfInputFlows) {
        // There is no equality check, so assigning the current value again still sends a SET
        // notification whose old and new values are equal.
        int oldNumOfInputFlows = numOfInputFlows;
        numOfInputFlows = newNumOfInputFlows;
        // eNotificationRequired is false when no adapter listens or delivery is turned off, so the
        // notification object is only built when someone will receive it.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS,
                    oldNumOfInputFlows, numOfInputFlows));
        }
    }

    @Override
    public String getExpectedEventName() {
        return expectedEventName;
    }

    @Override
    public void setExpectedEventName(String newExpectedEventName) {
        String oldExpectedEventName = expectedEventName;
        // Null is accepted and is also the default, so storing null makes eIsSet report this
        // feature as unset.
        expectedEventName = newExpectedEventName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME,
                    oldExpectedEventName, expectedEventName));
        }
    }

    @Override
    public boolean isCanRunMultipleTimes() {
        return canRunMultipleTimes;
    }

    @Override
    public void setCanRunMultipleTimes(boolean newCanRunMultipleTimes) {
        boolean oldCanRunMultipleTimes = canRunMultipleTimes;
        canRunMultipleTimes = newCanRunMultipleTimes;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES,
                    oldCanRunMultipleTimes, canRunMultipleTimes));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each case calls the typed getter, so a subclass that overrides a getter also changes
        // reflective reads; int and boolean results come back boxed. The resolve and coreType
        // flags have no effect on these three features.
        switch (featureID) {
            case ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS:
                return getNumOfInputFlows();
            case ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME:
                return getExpectedEventName();
            case ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES:
                return isCanRunMultipleTimes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS:
                // The cast unboxes the Integer, so a null value throws a NullPointerException
                // here; eUnset is the way back to the default of -1.
                setNumOfInputFlows((Integer) newValue);
                return;
            case ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME:
                setExpectedEventName((String) newValue);
                return;
            case ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES:
                setCanRunMultipleTimes((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each default is stored through its setter, so listeners get a SET notification just as
        // for an ordinary assignment.
        switch (featureID) {
            case ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS:
                setNumOfInputFlows(NUM_OF_INPUT_FLOWS_EDEFAULT);
                return;
            case ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME:
                setExpectedEventName(EXPECTED_EVENT_NAME_EDEFAULT);
                return;
            case ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES:
                setCanRunMultipleTimes(CAN_RUN_MULTIPLE_TIMES_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS:
                // Whether the value is set is decided by comparing it with the default, not by
                // tracking assignments: 0 counts as set, while explicitly storing -1 reads as
                // unset.
                return numOfInputFlows != NUM_OF_INPUT_FLOWS_EDEFAULT;
            case ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME:
                // Because the default is null, only the first branch runs and any non-null name
                // counts as set.
                return EXPECTED_EVENT_NAME_EDEFAULT == null ? expectedEventName != null
                        : !EXPECTED_EVENT_NAME_EDEFAULT.equals(expectedEventName);
            case ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES:
                return canRunMultipleTimes != CAN_RUN_MULTIPLE_TIMES_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy holds only a reference to its target, so its fields carry no data worth printing
        // and only the base text is returned.
        if (eIsProxy()) {
            return super.toString();
        }

        // For 2 flows, event name "done" and the flag false, the text ends with "
        // (numOfInputFlows: 2, expectedEventName: done, canRunMultipleTimes: false)"; a null name
        // prints as "null".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (numOfInputFlows: ");
        result.append(numOfInputFlows);
        result.append(", expectedEventName: ");
        result.append(expectedEventName);
        result.append(", canRunMultipleTimes: ");
        result.append(canRunMultipleTimes);
        result.append(')');
        return result.toString();
    }

} //TriggerImpl
