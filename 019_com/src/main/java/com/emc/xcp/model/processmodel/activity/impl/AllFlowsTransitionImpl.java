/*
 * Holds one int attribute, minNumOfPerformersToCompleteTask, defaulting to 0, as an EMF object
 * that notifies listeners on each change and exposes it through reflective access by feature id.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AllFlowsTransitionImpl extends EObjectImpl implements AllFlowsTransition {
    /**
     * Zero is both the initial value and the value eUnset restores.
     */
    protected static final int MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT = 0;
    protected int minNumOfPerformersToCompleteTask = MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT;

    protected AllFlowsTransitionImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.ALL_FLOWS_TRANSITION;
    }

    @Override
    public int getMinNumOfPerformersToCompleteTask() {
        return this.minNumOfPerformersToCompleteTask;
    }

    /**
     * No range check: negative values are stored as given, and a SET notification with old and new
     * ints goes out when listeners exist.
     */
    @Override
    public void setMinNumOfPerformersToCompleteTask(int newMinNumOfPerformersToCompleteTask) {
        int oldMinNumOfPerformersToCompleteTask = this.minNumOfPerformersToCompleteTask;
        this.minNumOfPerformersToCompleteTask = newMinNumOfPerformersToCompleteTask;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK, oldMinNumOfPerformersToCompleteTask,
                    this.minNumOfPerformersToCompleteTask));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
            // Boxed with Integer.valueOf because eGet returns Object.
            return Integer.valueOf(getMinNumOfPerformersToCompleteTask());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
            // Unboxing means a null newValue throws NullPointerException and a non-Integer throws
            // ClassCastException, leaving the field unchanged.
            setMinNumOfPerformersToCompleteTask(((Integer)newValue).intValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
            setMinNumOfPerformersToCompleteTask(MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
            // Set means non-zero, so explicitly storing 0 looks the same as never setting it.
            return this.minNumOfPerformersToCompleteTask != MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // For example a value of 3 appends (minNumOfPerformersToCompleteTask: 3) to the superclass
        // text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (minNumOfPerformersToCompleteTask: ");
        result.append(this.minNumOfPerformersToCompleteTask);
        result.append(')');
        return result.toString();
    }
}
