/*
 * Holds the settings of a performer-chosen transition as an EMF model object: a minimum number of
 * performers to complete a task, a maximum number of selectable activities and a
 * ManualTransitionType. Each setter stores its value and, when listeners are attached, sends a SET
 * notification with the old and new values. Reflective eGet, eSet, eUnset and eIsSet route
 * ActivityPackage feature IDs to these accessors. The defaults are -1, 0 and
 * ManualTransitionType.ALL, and eIsSet measures each feature against exactly those values.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ManualTransitionType;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Performer Choosen Transition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerChoosenTransitionImpl#getMinNumOfPerformersToCompleteTask <em>Min Num Of Performers To Complete Task</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerChoosenTransitionImpl#getMaxNumOfSelectableActivities <em>Max Num Of Selectable Activities</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerChoosenTransitionImpl#getTransitionType <em>Transition Type</em>}</li>
 * </ul>
 */
public class PerformerChoosenTransitionImpl extends EObjectImpl implements PerformerChoosenTransition {
    /**
	 * The default value of the '{@link #getMinNumOfPerformersToCompleteTask() <em>Min Num Of Performers To Complete Task</em>}' attribute.
	 * @see #getMinNumOfPerformersToCompleteTask()
	 */
    protected static final int MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT = -1;

    /**
	 * The cached value of the '{@link #getMinNumOfPerformersToCompleteTask() <em>Min Num Of Performers To Complete Task</em>}' attribute.
	 * @see #getMinNumOfPerformersToCompleteTask()
	 */
    protected int minNumOfPerformersToCompleteTask = MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT;

    /**
	 * The default value of the '{@link #getMaxNumOfSelectableActivities() <em>Max Num Of Selectable Activities</em>}' attribute.
	 * @see #getMaxNumOfSelectableActivities()
	 */
    protected static final int MAX_NUM_OF_SELECTABLE_ACTIVITIES_EDEFAULT = 0;

    /**
	 * The cached value of the '{@link #getMaxNumOfSelectableActivities() <em>Max Num Of Selectable Activities</em>}' attribute.
	 * @see #getMaxNumOfSelectableActivities()
	 */
    protected int maxNumOfSelectableActivities = MAX_NUM_OF_SELECTABLE_ACTIVITIES_EDEFAULT;

    /**
	 * The default value of the '{@link #getTransitionType() <em>Transition Type</em>}' attribute.
	 * @see #getTransitionType()
	 */
    protected static final ManualTransitionType TRANSITION_TYPE_EDEFAULT = ManualTransitionType.ALL;

    /**
	 * The cached value of the '{@link #getTransitionType() <em>Transition Type</em>}' attribute.
	 * @see #getTransitionType()
	 */
    protected ManualTransitionType transitionType = TRANSITION_TYPE_EDEFAULT;

    /**
     * Protected; a new instance holds -1, 0 and ALL.
     */
    protected PerformerChoosenTransitionImpl() {
        super();
    }

    /**
     * Names the EClass whose PERFORMER_CHOOSEN_TRANSITION feature IDs the switches below use.
     */
    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.PERFORMER_CHOOSEN_TRANSITION;
    }

    public int getMinNumOfPerformersToCompleteTask() {
        return minNumOfPerformersToCompleteTask;
    }

    /**
     * No range check: any int is stored, and -1 is the default that eIsSet treats as unset.
     */
    public void setMinNumOfPerformersToCompleteTask(int newMinNumOfPerformersToCompleteTask) {
        int oldMinNumOfPerformersToCompleteTask = minNumOfPerformersToCompleteTask;
        minNumOfPerformersToCompleteTask = newMinNumOfPerformersToCompleteTask;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK, oldMinNumOfPerformersToCompleteTask, minNumOfPerformersToCompleteTask));
    }

    public int getMaxNumOfSelectableActivities() {
        return maxNumOfSelectableActivities;
    }

    /**
     * Stores any int without bounds checking and notifies with the old and new values; 0 is the
     * default here.
     */
    public void setMaxNumOfSelectableActivities(int newMaxNumOfSelectableActivities) {
        int oldMaxNumOfSelectableActivities = maxNumOfSelectableActivities;
        maxNumOfSelectableActivities = newMaxNumOfSelectableActivities;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES, oldMaxNumOfSelectableActivities, maxNumOfSelectableActivities));
    }

    public ManualTransitionType getTransitionType() {
        return transitionType;
    }

    /**
     * A null argument is replaced by ALL, so this setter never stores null; calling
     * setTransitionType(null) on an ALL value sends an event whose old and new are both ALL.
     */
    public void setTransitionType(ManualTransitionType newTransitionType) {
        ManualTransitionType oldTransitionType = transitionType;
        transitionType = newTransitionType == null ? TRANSITION_TYPE_EDEFAULT : newTransitionType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE, oldTransitionType, transitionType));
    }

    /**
     * The two counts return as boxed Integer values and the transition type as its enum constant.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
                return getMinNumOfPerformersToCompleteTask();
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES:
                return getMaxNumOfSelectableActivities();
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE:
                return getTransitionType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The Integer casts unbox the two counts, so a null there throws NullPointerException, while a
     * null transition type becomes ALL inside the setter.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
                setMinNumOfPerformersToCompleteTask((Integer) newValue);
                return;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES:
                setMaxNumOfSelectableActivities((Integer) newValue);
                return;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE:
                setTransitionType((ManualTransitionType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores -1, 0 and ALL through the setters, so each unset fires an ordinary SET notification
     * when listened to.
     */
    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
                setMinNumOfPerformersToCompleteTask(MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT);
                return;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES:
                setMaxNumOfSelectableActivities(MAX_NUM_OF_SELECTABLE_ACTIVITIES_EDEFAULT);
                return;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE:
                setTransitionType(TRANSITION_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature is set only when it differs from its default. Because the minimum defaults to -1,
     * a minimum of 0 counts as set (0 != -1), whereas a maximum of 0 counts as unset. Setting the
     * minimum back to -1 makes it unset again.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK:
                return minNumOfPerformersToCompleteTask != MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK_EDEFAULT;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES:
                return maxNumOfSelectableActivities != MAX_NUM_OF_SELECTABLE_ACTIVITIES_EDEFAULT;
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE:
                // Identity comparison suffices because enum constants are singletons.
                return transitionType != TRANSITION_TYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * For a fresh instance this appends " (minNumOfPerformersToCompleteTask: -1,
     * maxNumOfSelectableActivities: 0, transitionType: " and then the type's string form and a
     * closing parenthesis after the base text; proxies print only the base text.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (minNumOfPerformersToCompleteTask: ");
        result.append(minNumOfPerformersToCompleteTask);
        result.append(", maxNumOfSelectableActivities: ");
        result.append(maxNumOfSelectableActivities);
        result.append(", transitionType: ");
        result.append(transitionType);
        result.append(')');
        return result.toString();
    }
}
